/*
 * Builds a plain-text ACTION_SEND intent that carries MeFragment.APP_PAGE_URL and starts it from
 * the settings activity.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.content.Intent;
import android.view.View;

import com.pelvotro.luoshijie.tab.MeFragment;

/**
 * Shares this app's page address through the system's share chooser.
 */
class ShareClickListener implements View.OnClickListener {

    final UserSettingActivity activity;

    ShareClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, MeFragment.APP_PAGE_URL);
        // The chooser, titled 分享到, makes the system list the apps that accept plain text on every
        // tap.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
