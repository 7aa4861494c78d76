/*
 * Click listener for the settings screen that starts FrequentlyQuestionsActivity, with the
 * UserSettingActivity it holds as context and starter.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.Intent;
import android.view.View;

/**
 * Opens FrequentlyQuestionsActivity when the FAQ row is tapped.
 */
class FrequentlyQuestionsClickListener implements View.OnClickListener {

    final UserSettingActivity activity;

    FrequentlyQuestionsClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FrequentlyQuestionsActivity.class));
    }
}
