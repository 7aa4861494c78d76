package com.pelvotro.luoshijie.expressmylove;

import android.view.View;

import com.pelvotro.luoshijie.tab.MeFragment;

/**
 * Shows the feedback dialog of the Me tab; its button only closes it.
 */
class CustomerFeedbackClickListener implements View.OnClickListener {

    final UserSettingActivity activity;

    CustomerFeedbackClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MeFragment.showFeedbackDialog(activity, null);
    }
}
