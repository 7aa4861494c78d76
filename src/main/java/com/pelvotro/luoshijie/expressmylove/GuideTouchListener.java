/*
 * Leaves the guide on a left swipe from the last page, measured from the touch-down X stored in
 * the activity; returning false leaves paging to the ViewPager.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener implements View.OnTouchListener {
    final ShowUserGuideActivity activity;

    GuideTouchListener(ShowUserGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchStartX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // currentPage==pageViews.size()-1)第4页
                if (activity.touchStartX - event.getRawX() > 100
                        && activity.currentPage == (activity.pageViews.size() - 1)) {
                    activity.gotoMainActivity();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
