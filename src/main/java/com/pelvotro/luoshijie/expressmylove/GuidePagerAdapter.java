/*
 * Pages the activity's pageViews list in the guide ViewPager, adding each view to the container
 * when the pager asks for it and removing it when the pager drops it.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class GuidePagerAdapter extends PagerAdapter {

    final ShowUserGuideActivity guideActivity;
    final ArrayList titles;
    GuidePagerAdapter(ShowUserGuideActivity activity, ArrayList titles) {
        super();
        this.guideActivity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return guideActivity.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(guideActivity.pageViews.get(position));
        return guideActivity.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(guideActivity.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
