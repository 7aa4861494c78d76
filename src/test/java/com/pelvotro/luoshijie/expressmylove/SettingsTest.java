/*
 * Tests the settings entry points: MainActivity's module rows and its menu, and each row of
 * UserSettingActivity. It checks the intent each one starts, or the dialog or toast it shows. It
 * also checks that back and the home arrow both finish the screen.
 */
package com.pelvotro.luoshijie.expressmylove;

import static com.pelvotro.luoshijie.expressmylove.AppEntryTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.pelvotro.luoshijie.tab.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** MainActivity's licence check ends the process, so its jobs are run from behind it. */
    @Test
    public void moduleRowOpensItsAddressAndMenuItemOpensSettings() {
        // Built without setup, so onCreate never runs; the listener and the menu handler are
        // called directly on this bare instance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        HashMap<Integer, String> urlList = new HashMap<Integer, String>();
        urlList.put(3, "http://modules.example/m/hcp/");
        // Position 3 picks the address stored under key 3 and passes it as the url extra of
        // FirstModuleActivity.
        new ModuleItemClickListener(main, urlList).onItemClick(null, null, 3, 3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FirstModuleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://modules.example/m/hcp/", intent.getStringExtra("url"));

        // The menu item with the user_setting id starts the settings screen.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.user_setting));
        assertEquals(UserSettingActivity.class.getName(), started(main));
    }

    @Test
    public void settingsRowsDoTheirJobsAndBackCloses() {
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // Each click starts exactly one activity, so started reads the starts one by one in click
        // order.
        settings.findViewById(R.id.frequently_questions).performClick();
        assertEquals(FrequentlyQuestionsActivity.class.getName(), started(settings));
        settings.findViewById(R.id.about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), started(settings));
        settings.findViewById(R.id.user_agreement).performClick();
        assertEquals(UserAgreementActivity.class.getName(), started(settings));

        settings.findViewById(R.id.check_update).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(FirstModuleActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MeFragment.APP_PAGE_URL, page.getStringExtra("url"));

        settings.findViewById(R.id.i_want_share).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, which holds the action and
        // the text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(MeFragment.APP_PAGE_URL, share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.customer_feedback).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("意见反馈", shadowOf(dialog).getTitle().toString());
        // The positive button closes the dialog; idling lets the dismissal take effect before
        // isShowing is checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());

        settings.findViewById(R.id.give_me_five).performClick();
        // Under Robolectric no market app is installed, so openAppStore shows this toast.
        assertEquals("抱歉!您没有安装应用市场软件,请先安装应用宝.", ShadowToast.getTextOfLatestToast());

        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        // A second settings screen is built because the first is already finishing; the home arrow
        // must finish it too.
        UserSettingActivity again = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(again.isFinishing());
    }
}
