/*
 * Click listener for the settings screen that starts AboutUsActivity, using the
 * UserSettingActivity it was built with as both the Intent's context and the activity that starts
 * it.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.Intent;
import android.view.View;

/**
 * Opens AboutUsActivity when its row is tapped.
 */
class AboutUsClickListener implements View.OnClickListener {

    final UserSettingActivity activity;

    AboutUsClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }
}
