/*
 * Runs the four-page first-run guide: onCreate inflates the pages into pageViews and hands them to
 * a ViewPager through GuidePagerAdapter. The page-change listener writes currentPage and the touch
 * listener writes touchStartX, and together they call gotoMainActivity on a left swipe from the
 * last page. Before that, onCreate copies a bundled asset image through ImageDownloader, only
 * logging an IO error so the guide still builds.
 */
package com.pelvotro.luoshijie.expressmylove;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvotro.luoshijie.support.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ShowUserGuideActivity extends Activity {

    private ViewPager viewPager;
    int currentPage = 0;
    int touchStartX = 0;
    ArrayList<View> pageViews = null;

    /**
     * Opens the main tabs with the zoom animation and finishes the guide, so back from the main
     * screen does not return here.
     */
    final void gotoMainActivity() {
        Intent intent = new Intent(ShowUserGuideActivity.this,
                MainFragmentActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
        finish();
    }

    private static long splashDelay = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_user_guide);

        try {
            InputStream is = getAssets().open("ic_launcher.jpg");
            ImageDownloader.saveAsJpeg(is, "ic_launcher.jpg");
            is.close();
        } catch (IOException e) {
            Log.d("错误", "IO读写错误");
        }

        // 加载管理类
        viewPager = findViewById(R.id.activity_show_user_guide);
        // 定义四个页面View对象
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null parent gives detached views, which GuidePagerAdapter adds to the
        // pager container itself.
        View view1 = inflater.inflate(R.layout.activity_user_guide_viewpager_view1, null);
        View view2 = inflater.inflate(R.layout.activity_user_guide_viewpager_view2, null);
        View view3 = inflater.inflate(R.layout.activity_user_guide_viewpager_view3, null);
        View view4 = inflater.inflate(R.layout.activity_user_guide_viewpager_view4, null);

        // 对pageViews进行填充
        pageViews = new ArrayList<View>();
        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);

        // 填充ViewPager的数据适配器
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("tab1");
        titles.add("tab2");
        titles.add("tab3");
        titles.add("tab4");
        GuidePagerAdapter mPagerAdapter = new GuidePagerAdapter(this, titles);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        viewPager.setOnTouchListener(new GuideTouchListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

}
