/*
 * Click listener for the settings screen that starts UserAgreementActivity from the
 * UserSettingActivity given to its constructor.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.Intent;
import android.view.View;

/**
 * Opens UserAgreementActivity when the agreement row is tapped.
 */
class UserAgreementClickListener implements View.OnClickListener {

    final UserSettingActivity activity;

    UserAgreementClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserAgreementActivity.class));
    }
}
