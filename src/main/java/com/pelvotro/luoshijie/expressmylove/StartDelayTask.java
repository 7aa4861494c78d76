package com.pelvotro.luoshijie.expressmylove;

import com.pelvotro.luoshijie.support.FirstStartPrefs;

/**
 * Runs after splashDelay; it opens the guide when FirstStartPrefs.checkFirstStart returns true and
 * the main screen otherwise, unless a tap has already moved on and finished the splash.
 */
class StartDelayTask implements Runnable {
    final StartActivity activity;

    StartDelayTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        // 进入快速导航页面
        if (FirstStartPrefs.checkFirstStart(activity))
            activity.gotoGuide();
        else
            activity.gotoMain();
    }
}
