/*
 * Robolectric tests for the app's entry path: application start, the splash screen's push service
 * and delayed start, the guide pager, switching the main screen's bottom tabs, and
 * WXEntryActivity. Each test builds activities with setup() and then reads what they started from
 * the shadow's queue of started intents, through started. Because each read removes one entry, the
 * order of reads must follow the order of starts.
 */
package com.pelvotro.luoshijie.expressmylove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.pelvotro.luoshijie.config.StoragePaths;
import com.pelvotro.luoshijie.support.LeanCloudSupport;
import com.pelvotro.luoshijie.tab.GameFragment;
import com.pelvotro.luoshijie.tab.MeFragment;
import com.tencent.android.tpush.service.XGPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.pelvotro.luoshijie.expressmylove.wxapi.WXEntryActivity;

import cn.sharesdk.b.a.e;

@RunWith(RobolectricTestRunner.class)
public class AppEntryTest {

    /**
     * Removes the next started intent from the activity's shadow queue and returns its component
     * class name, or null when the queue is empty. Two calls in a row therefore see two different
     * starts.
     */
    static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appStartInitializesLeanCloud() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LeanCloudSupport);
        // The first log entry under the AVOSCloud tag must already be the initialization message,
        // so the application class has set itself up before any test body runs.
        assertTrue(ShadowLog.getLogsForTag("AVOSCloud").get(0).msg.startsWith("initialized YOUR_APP_ID"));
    }

    @Test
    public void splashStartsPushThenOpensGuideOnFirstStartAndMainTabsAfter() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Setup alone starts XGPushService, before any delay has passed.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(XGPushService.class.getName(), service.getComponent().getClassName());
        assertNull(started(splash));
        // No activity starts until 1500 ms of main-looper time have passed; idling for exactly
        // that long releases the delayed start, which goes to the guide.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(ShowUserGuideActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());

        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Tapping the splash image starts the main tabs at once. After that, the pending delay
        // must start nothing further.
        second.findViewById(R.id.activity_start_ImageView).performClick();
        assertEquals(MainFragmentActivity.class.getName(), started(second));
        // The tap has moved on: the pending delay opens nothing more.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertNull(started(second));
    }

    /**
     * Sends one down, move and up sequence at y 100, from fromX to toX, at event times 0, 10 and
     * 20 ms. A toX smaller than fromX is a drag to the left.
     */
    private static void drag(ViewPager pager, float fromX, float toX) {
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void guideCopiesAssetAndOpensMainTabsOnDragLeftFromLastPage() {
        ShowUserGuideActivity guide = Robolectric.buildActivity(ShowUserGuideActivity.class).setup().get();
        // Guide setup writes ic_launcher.jpg into StoragePaths.directory; a non-zero length shows
        // the copy was written.
        assertTrue(new File(StoragePaths.directory, "ic_launcher.jpg").length() > 0);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.activity_show_user_guide);
        assertEquals(4, pager.getAdapter().getCount());

        // On page 0 a leftward drag only turns the page, so nothing is started.
        drag(pager, 400, 200);
        assertNull(started(guide));
        pager.setCurrentItem(3, false);
        assertEquals(3, guide.currentPage);
        // On the last page, index 3, a 50-pixel drag (200 to 150) still starts nothing. The
        // 200-pixel drag that follows (400 to 200) opens the main tabs and finishes the guide.
        drag(pager, 200, 150);
        assertNull(started(guide));
        drag(pager, 400, 200);
        assertEquals(MainFragmentActivity.class.getName(), started(guide));
        assertTrue(guide.isFinishing());
    }

    /**
     * Returns the drawable resource that the button's current image was created from, so a test
     * can tell pressed icons from plain ones.
     */
    private static int iconOf(MainFragmentActivity main, int buttonId) {
        return shadowOf(((ImageButton) main.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabTapShowsItsFragmentHidesTheOthersAndPressesItsIcon() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // After setup only the game fragment has been added, at index 0 of the fragment list.
        Fragment game = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(game instanceof GameFragment);
        assertEquals(R.drawable.tab_zhuang_bi_game_pressed, iconOf(main, R.id.btn_tab_bottom_zhuang_bi_game));

        main.findViewById(R.id.id_tab_bottom_zhuang_bi_me).performClick();
        // Fragment transactions are committed through the main looper, so it is idled before the
        // fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The Me fragment is added on the first tap, so it sits at index 1.
        Fragment me = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(me instanceof MeFragment);
        assertTrue(game.isHidden());
        assertFalse(me.isHidden());
        assertEquals(R.drawable.tab_zhuang_bi_game, iconOf(main, R.id.btn_tab_bottom_zhuang_bi_game));
        assertEquals(R.drawable.tab_zhuang_bi_me_pressed, iconOf(main, R.id.btn_tab_bottom_zhuang_bi_me));

        main.findViewById(R.id.id_tab_bottom_zhuang_bi_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isHidden());
        assertTrue(me.isHidden());
        // Going back to the game tab shows the existing fragment again. A count of 2 proves that
        // no fragment was added twice.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        assertEquals(R.drawable.tab_zhuang_bi_me, iconOf(main, R.id.btn_tab_bottom_zhuang_bi_me));
    }

    @Test
    public void weChatMessageRequestRelaunchesAppAndShowRequestToastsExtInfo() {
        // The extras use the constants of e as they stand. This request makes the entry activity
        // start StartActivity and finish itself.
        Intent request = new Intent().putExtra(e.EXTRA_ACTION, e.GET_MESSAGE);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, request).setup().get();
        assertEquals(StartActivity.class.getName(), started(entry));
        assertTrue(entry.isFinishing());

        // The second request carries an ext-info string, which the activity shows unchanged as a
        // toast.
        Intent show = new Intent().putExtra(e.EXTRA_ACTION, e.SHOW_MESSAGE).putExtra(e.EXTRA_EXT_INFO, "来自微信");
        Robolectric.buildActivity(WXEntryActivity.class, show).setup();
        assertEquals("来自微信", ShadowToast.getTextOfLatestToast());
    }
}
