package com.pelvotro.luoshijie.expressmylove;

import android.view.View;

import com.pelvotro.luoshijie.tab.MeFragment;

/**
 * Opens this app in the market, as the Me tab's give_me_five row does.
 */
class GiveMeFiveClickListener implements View.OnClickListener {

    final UserSettingActivity activity;

    GiveMeFiveClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MeFragment.openAppStore(activity);
    }
}
