/*
 * Drives the main tab screen under Robolectric and checks where each tap leads. The game list's
 * rows start the module page with a URL. The me tab's rows start their screens, a page or a
 * dialog, and the rate row either opens the expected app market or shows a toast explaining why it
 * cannot. Each test starts from an activity set up fresh in openMainTabs. tap idles the main
 * looper after every click, so work the click posted has run before the next assertion reads
 * started intents or toasts.
 */
package com.pelvotro.luoshijie.expressmylove;

import static com.pelvotro.luoshijie.expressmylove.AppEntryTest.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;

import com.pelvotro.luoshijie.tab.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Rebuilt before every test, so started intents and fragment state from one test never reach
     * the next.
     */
    private MainFragmentActivity main;

    @Before
    public void openMainTabs() {
        // setup() carries the activity through create, start and resume, so its views and the list
        // adapter exist when tests look them up.
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // Clicks can post work, such as a fragment switch or a dialog show, to the main looper;
        // without idling, the assertions would run before it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameRowOpensItsPage() {
        ListView list = (ListView) main.findViewById(R.id.game_list_item);
        // 48 rows means positions 0 to 47 are valid, and 47, checked below, is the last one.
        assertEquals(48, list.getAdapter().getCount());
        // The row view passed is null, so the item listener must work from the position alone.
        list.performItemClick(null, 10, 10);
        // getNextStartedActivity takes the oldest start not yet read, so successive calls check
        // the starts in the order they happened.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FirstModuleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://pages.example/m/wsqnjz/", intent.getStringExtra("url"));
        list.performItemClick(null, 47, 47);
        assertEquals("http://pages.example/m/ym/", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void meRowsOpenTheirScreensDialogAndPage() {
        // The me tab has to be shown first; its rows can be found through the activity only once
        // its fragment is attached.
        tap(R.id.id_tab_bottom_zhuang_bi_me);
        tap(R.id.frequently_questions);
        assertEquals(FrequentlyQuestionsActivity.class.getName(), started(main));
        tap(R.id.about_us);
        assertEquals(AboutUsActivity.class.getName(), started(main));
        tap(R.id.user_agreement);
        assertEquals(UserAgreementActivity.class.getName(), started(main));
        tap(R.id.check_update);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(FirstModuleActivity.class.getName(), page.getComponent().getClassName());
        // The update row opens the app's page in the module page with MeFragment.APP_PAGE_URL, not
        // a screen of its own.
        assertEquals(MeFragment.APP_PAGE_URL, page.getStringExtra("url"));
        tap(R.id.customer_feedback);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("意见反馈", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling after the positive click lets the dismissal run before isShowing is read.
        assertEquals(false, dialog.isShowing());
    }

    /**
     * Registers an activity answering MAIN with the APP_MARKET category, so a package manager
     * query for market apps finds this package; the activity alone, without the filter, would not
     * match.
     */
    private static void installMarket(String packageName) {
        ComponentName market = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory("android.intent.category.APP_MARKET");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(market);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(market, filter);
    }

    @Test
    public void giveMeFiveOpensOnlyTheQqMarketAndToastsEveryOutcome() {
        tap(R.id.id_tab_bottom_zhuang_bi_me);
        tap(R.id.give_me_five);
        // With no market installed at all, the tap only shows this toast.
        assertEquals("抱歉!您没有安装应用市场软件,请先安装应用宝.", ShadowToast.getTextOfLatestToast());

        installMarket("com.other.market");
        tap(R.id.give_me_five);
        // A market that is not the expected package gets a different toast; the first market stays
        // installed for the rest of the test.
        assertEquals("您尚未安装应用宝,请先安装应用宝.", ShadowToast.getTextOfLatestToast());

        installMarket("com.tencent.android.qqdownloader");
        tap(R.id.give_me_five);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The start is pinned to the expected market package and asks for this app's details page
        // by its own package name.
        assertEquals("com.tencent.android.qqdownloader", intent.getPackage());
        assertEquals("market://details?id=com.pelvotro.luoshijie.expressmylove", intent.getDataString());
        assertEquals("正在打开应用市场,请稍等.", ShadowToast.getTextOfLatestToast());

        // From here the shadow application throws when a started intent resolves to no activity,
        // which this one does not, so the same tap takes the failure path and shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(R.id.give_me_five);
        assertEquals("打开应用市场失败.依然感谢您的支持!", ShadowToast.getTextOfLatestToast());
    }
}
