/*
 * Checks the web page screens under Robolectric. Online, each screen loads its URL, keeps followed
 * links in its own WebView and closes through up; offline, each shows a dialog whose button
 * finishes it. The module page also steps back through WebView history before finishing, and it
 * sends a long-pressed image to a popup only when external storage is mounted. The popup downloads
 * the image from a local HTTP server into the storage folder, then shows a toast and broadcasts a
 * media scan. Toast and broadcast counts add up within a test, and the save test waits on that
 * running count.
 */
package com.pelvotro.luoshijie.expressmylove;

import static com.pelvotro.luoshijie.expressmylove.AppEntryTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.pelvotro.luoshijie.config.StoragePaths;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the state that makes each screen show its offline dialog in the
        // checks below.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Offline, each page screen shows the network dialog, whose button closes the screen. */
    private static void assertOfflineDialogCloses(Class<? extends Activity> screen) {
        goOffline();
        // One intent with a url extra serves every screen; the dialog has to appear from setup
        // alone.
        Intent intent = new Intent().putExtra("url", "http://pages.example/m/x/");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // These screens show the support-library AlertDialog, so it is fetched through
        // ShadowDialog and cast rather than through ShadowAlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing proves the button finished the screen, not just dismissed the dialog.
        assertTrue(activity.isFinishing());
    }

    /** Online, the page loads and links stay inside; up closes the screen. */
    private static void assertPageLoads(Class<? extends Activity> screen, int webViewId, String url) {
        // Built with no url extra, so each of these screens has to supply its own URL.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        WebView webView = (WebView) activity.findViewById(webViewId);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // A true return together with the link then being loaded in the same WebView shows the
        // screen handles links itself instead of handing them to another app.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://pages.example/link"));
        assertEquals("http://pages.example/link", shadowOf(webView).getLastLoadedUrl());
        // A menu item with android.R.id.home is what the screen receives when up is pressed.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutUsLoadsItsPageOnlineAndClosesFromTheDialogOffline() {
        assertPageLoads(AboutUsActivity.class, R.id.webview_about_us, "https://mp.weixin.qq.com/s?__biz=MzIwMjIyNjgyMA==&mid=401576801&idx=1&sn=da9a871f8b244ee599997b08bd6bb06d&key=YOUR_KEY&ascene=0&uin=YOUR_UIN&devicetype=iMac+MacBookPro12%2C1+OSX+OSX+10.10.4+build(14E46)&version=11020201&pass_ticket=YOUR_PASS_TICKET");
        assertOfflineDialogCloses(AboutUsActivity.class);
    }

    @Test
    public void faqLoadsItsPageOnlineAndClosesFromTheDialogOffline() {
        assertPageLoads(FrequentlyQuestionsActivity.class, R.id.webview_frequently_questions, "http://pages.example/m/faq/");
        assertOfflineDialogCloses(FrequentlyQuestionsActivity.class);
    }

    @Test
    public void agreementLoadsItsPageOnlineAndClosesFromTheDialogOffline() {
        assertPageLoads(UserAgreementActivity.class, R.id.webview_user_agreement, "http://pages.example/m/agreement/");
        assertOfflineDialogCloses(UserAgreementActivity.class);
    }

    @Test
    public void modulePageLoadsUrlStepsBackThroughHistoryAndClosesOffline() {
        Intent intent = new Intent().putExtra("url", "http://pages.example/m/zp/");
        FirstModuleActivity page = Robolectric.buildActivity(FirstModuleActivity.class, intent).setup().get();
        // page.webView is read directly, so that field has to stay reachable from this package.
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("http://pages.example/m/zp/", web.getLastLoadedUrl());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://pages.example/m/zp/2"));
        assertEquals("http://pages.example/m/zp/2", web.getLastLoadedUrl());

        // While history can go back, back and up each call goBack: one from onBackPressed plus one
        // from up gives 2, and the page stays open.
        web.setCanGoBack(true);
        page.onBackPressed();
        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        page.onBackPressed();
        // With no history left, back finishes the page.
        assertTrue(page.isFinishing());

        // Offline has to come last, because goOffline leaves the network state off for the rest of
        // the test.
        assertOfflineDialogCloses(FirstModuleActivity.class);
    }

    @Test
    public void longPressOnImageOpensSavePopupOnlyWithSdCard() {
        Intent intent = new Intent().putExtra("url", "http://pages.example/m/zp/");
        FirstModuleActivity page = Robolectric.buildActivity(FirstModuleActivity.class, intent).setup().get();
        // The hit test tells the long-click listener that the press landed on an image at this
        // URL.
        shadowOf(page.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://pages.example/p.jpg"));
        shadowOf(page.webView).getOnLongClickListener().onLongClick(page.webView);
        // Before external storage is mounted, the long press shows this toast instead of opening
        // the popup.
        assertEquals("请插入SD卡后再保存图片", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(page.webView).getOnLongClickListener().onLongClick(page.webView);
        Intent popup = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewPopupMenuActivity.class.getName(), popup.getComponent().getClassName());
        // The popup receives the image URL in the imageUrl extra, the same extra the save helper
        // below sets.
        assertEquals("http://pages.example/p.jpg", popup.getStringExtra("imageUrl"));
    }

    /**
     * Opens the popup for one image URL and taps save. save returns before any toast appears, so
     * the download finishes later and callers wait for its toast.
     */
    private static WebViewPopupMenuActivity save(String imageUrl) {
        Intent intent = new Intent().putExtra("imageUrl", imageUrl);
        WebViewPopupMenuActivity popup = Robolectric.buildActivity(WebViewPopupMenuActivity.class, intent).setup().get();
        popup.findViewById(R.id.btn_save_photo).performClick();
        return popup;
    }

    @Test
    public void popupSavesTheImageIntoTheStorageFolderOrCancels() throws Exception {
        // Real JPEG bytes from the app's assets, read relative to the module folder, give the
        // decoder valid image data.
        byte[] jpeg = Files.readAllBytes(new File("src/main/assets/ic_launcher.jpg").toPath());
        // The latch holds back the image response so the test can see the popup close before the
        // download ends; after 5 seconds the handler answers anyway.
        CountDownLatch answer = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, read back to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // HttpServer sends each request to the longest matching context path, so "/" serves /p.jpg
        // while the two longer paths keep their own handlers.
        server.createContext("/", exchange -> {
            try {
                answer.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, jpeg.length);
            exchange.getResponseBody().write(jpeg);
            exchange.close();
        });
        server.createContext("/missing.jpg", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/page.html", exchange -> {
            // The length 6 equals the byte count of the six-character ASCII body.
            exchange.sendResponseHeaders(200, 6);
            exchange.getResponseBody().write("<html>".getBytes());
            exchange.close();
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        try {
            // The popup closes at once; the toast and the scan follow the download.
            WebViewPopupMenuActivity popup = save(base + "/p.jpg");
            assertTrue(popup.isFinishing());
            // There is no toast yet, because the server is still waiting on the latch.
            assertEquals(0, ShadowToast.shownToastCount());
            answer.countDown();
            GuideTabTest.idleUntil(() -> ShadowToast.shownToastCount() == 1);
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue(toast.endsWith(".jpeg保存成功"));
            // The toast is the file name followed by the success suffix, so removing the suffix
            // gives the saved file's name inside StoragePaths.directory.
            File saved = new File(StoragePaths.directory, toast.replace("保存成功", ""));
            assertTrue(saved.length() > 0);
            // The first broadcast is the scan request, and its data path has to equal the saved
            // file's path.
            Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            assertEquals(saved.getPath(), scan.getData().getPath());

            // A missing image or a body that is no image (null from the decoder, as on a device) saves
            // nothing and says so.
            int files = saved.getParentFile().list().length;
            // The file count taken just above lets the final checks show that neither failure
            // wrote a file.
            save(base + "/missing.jpg");
            GuideTabTest.idleUntil(() -> ShadowToast.shownToastCount() == 2);
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
            // Switching off invalid image data makes Robolectric's decoder return null for the
            // HTML body; otherwise that body would decode and be saved.
            ShadowBitmapFactory.setAllowInvalidImageData(false);
            save(base + "/page.html");
            GuideTabTest.idleUntil(() -> ShadowToast.shownToastCount() == 3);
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
            assertEquals(files, saved.getParentFile().list().length);
            // Still one broadcast, so a failed save requests no scan.
            assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop(0);
        }

        // Cancelling needs no image URL, so the popup is built from an empty intent.
        WebViewPopupMenuActivity cancel = Robolectric.buildActivity(WebViewPopupMenuActivity.class, new Intent()).setup().get();
        cancel.findViewById(R.id.btn_cancel).performClick();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Cancel shows its toast and also finishes the popup.
        assertTrue(cancel.isFinishing());
    }
}
