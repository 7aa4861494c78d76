package com.pelvotro.luoshijie.expressmylove;

import android.content.Intent;
import android.view.View;

import com.pelvotro.luoshijie.tab.MeFragment;

/**
 * Opens this app's page in FirstModuleActivity, as the Me tab's check_update row does.
 */
class CheckUpdateClickListener implements View.OnClickListener {

    final UserSettingActivity activity;

    CheckUpdateClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FirstModuleActivity.class);
        intent.putExtra("url", MeFragment.APP_PAGE_URL);
        activity.startActivity(intent);
    }
}
