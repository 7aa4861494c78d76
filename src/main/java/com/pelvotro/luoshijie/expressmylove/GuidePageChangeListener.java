package com.pelvotro.luoshijie.expressmylove;

import android.support.v4.view.ViewPager;

/**
 * Stores the index passed to onPageSelected in currentPage; the other two callbacks do nothing.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final ShowUserGuideActivity activity;

    GuidePageChangeListener(ShowUserGuideActivity activity) {
        this.activity = activity;
    }

    // 记录当前页
    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
