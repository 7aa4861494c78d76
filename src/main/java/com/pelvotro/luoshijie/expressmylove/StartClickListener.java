/*
 * Tapping the splash image skips the delay and makes the same guide-or-main choice as
 * StartDelayTask, based on FirstStartPrefs.checkFirstStart.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.view.View;

import com.pelvotro.luoshijie.support.FirstStartPrefs;

class StartClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (FirstStartPrefs.checkFirstStart(activity))
            activity.gotoGuide();
        else
            activity.gotoMain();
    }
}
