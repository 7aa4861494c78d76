package com.pelvotro.luoshijie.expressmylove;

import android.support.v4.view.da;

/**
 * Stores the index passed to a(int) in currentPage; the other two callbacks do nothing.
 */
class GuidePageChangeListener implements da {
    final ShowUserGuideActivity activity;

    GuidePageChangeListener(ShowUserGuideActivity activity) {
        this.activity = activity;
    }

    // 记录当前页
    @Override
    public void a(int arg0) {
        activity.currentPage = arg0;
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {

    }

    @Override
    public void b(int arg0) {

    }
}
