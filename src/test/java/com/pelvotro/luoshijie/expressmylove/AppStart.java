/*
 * Walks the app's screens in order under Robolectric and prints each screen's visible text, plus
 * item counts for pagers and lists. follow idles the looper, takes the intent the previous screen
 * started and builds the next screen from that intent. Each step therefore needs the step before
 * it to have started an activity.
 */
package com.pelvotro.luoshijie.expressmylove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app from its launcher, StartActivity, under Robolectric (its host here) and goes
 * through it as a user does, printing each screen: splash, guide, main tabs, guide tab. Not part
 * of the test run; README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Idling first runs pending posts, such as the splash screen's delayed start, so the intent is
     * queued before it is read.
     */
    private static Activity follow(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Turns the started class name back into an Activity class so Robolectric can build that
        // screen with the same intent and extras.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        show(activity);
        return activity;
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Visits the view tree depth first. An invisible view hides its whole subtree, because the
     * method returns before reaching the children. Every level gets the same indent, so the
     * printout is flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewPager || view instanceof ListView) {
            // A pager reports its adapter's count. A list reports its own count, which includes
            // the footer row; for example, a guide list with eight articles reports 9.
            System.out.println(indent + view.getClass().getSimpleName() + " of " + ((view instanceof ViewPager)
                    ? ((ViewPager) view).getAdapter().getCount() : ((ListView) view).getCount()) + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        show(splash);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Activity guide = follow(splash);

        ViewPager pager = (ViewPager) guide.findViewById(R.id.activity_show_user_guide);
        pager.setCurrentItem(3, false);
        // Only down and move are sent here, with no up. follow expects the guide to start the main
        // tabs from these two events, a 200-pixel leftward move on page 3.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        Activity main = follow(guide);

        System.out.println("-- tap the guide tab");
        main.findViewById(R.id.id_tab_bottom_zhuang_bi_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView articles = (ListView) main.findViewById(R.id.guide_list_item);
        show(main);
        // A null adapter means the article query failed, as in GuideTabTest when the table is
        // unset or the device is offline. The walk prints the toast and stops.
        if (articles.getAdapter() == null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        System.out.println("-- tap the footer row");
        // The last row is the footer, and clicking it loads the next page; the new count is
        // printed after idling.
        articles.performItemClick(null, articles.getCount() - 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ListView of " + articles.getCount() + " items");
    }
}
