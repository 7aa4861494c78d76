/*
 * Tests the guide tab's article list against a local table file and a local HTTP server. Before
 * each test, writeArticleTable writes ten Article records as JSON into a temporary folder and
 * names that folder in the avoscloud.data system property. Every image address points at the
 * server, which answers any path with the same PNG. The tests cover the paging of
 * LeanCloudSupport.queryObjects and its null results on failure. They also cover the list paging
 * through its footer and scroll end, image loading into DrawableLoadTask's cache, and the toasts
 * shown on failure.
 */
package com.pelvotro.luoshijie.expressmylove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.pelvotro.luoshijie.support.DrawableLoadTask;
import com.pelvotro.luoshijie.support.LeanCloudSupport;
import com.pelvotro.luoshijie.tab.GuideFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideTabTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private HttpServer server;

    /** Ten articles, stored oldest last but one so that the order comes from updatedAt. */
    @Before
    public void writeArticleTable() throws Exception {
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/gztzzb.png").toPath());
        // Port 0 lets the system choose a free port, which is read back when the image addresses
        // are built.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        StringBuilder json = new StringBuilder("[");
        // For each day d the record gets title 文章d, content 内容d, image d.png on the server, a page
        // address ending in /a/d, and updatedAt on day d. Newest first, the order is therefore 10,
        // 9, 8 and so on down to 1.
        for (int day : new int[] {5, 1, 9, 3, 10, 7, 2, 8, 4, 6}) {
            json.append(String.format("{\"title\":\"文章%d\",\"content\":\"内容%d\",\"image\":\"http://localhost:%d/%d.png\","
                            + "\"url\":\"http://pages.example/a/%d\",\"updatedAt\":\"2016-01-%02dT03:04:05.000Z\"},",
                    day, day, server.getAddress().getPort(), day, day, day));
        }
        // Replaces the comma after the last record with the closing bracket.
        json.setCharAt(json.length() - 1, ']');
        Files.write(new File(data.getRoot(), "Article.json").toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        // The property stays set for the test body and is removed in stopServer. Without it, the
        // queries here return null.
        System.setProperty("avoscloud.data", data.getRoot().getPath());
    }

    @After
    public void stopServer() {
        // Clearing the property here keeps one test's data folder from leaking into the next test.
        System.clearProperty("avoscloud.data");
        server.stop(0);
    }

    @Test
    public void queryPagesNewestFirstAndReturnsNullWhenTheTableCannotBeRead() throws Exception {
        // With 8 skipped and a limit of 8, the newest-first positions 8 and 9 remain, which are
        // days 2 and 1.
        List<AVObject> page = LeanCloudSupport.queryObjects("Article", 8, 8);
        assertEquals(2, page.size());
        assertEquals("文章2", page.get(0).getString("title"));
        assertEquals("文章1", page.get(1).getString("title"));
        assertEquals("文章10", LeanCloudSupport.queryObjects("Article", 0, 3).get(0).getString("title"));
        // Skipping all ten records gives an empty list, not null. Null is returned only when the
        // table cannot be read.
        assertEquals(0, LeanCloudSupport.queryObjects("Article", 10, 8).size());

        // A missing file, malformed JSON and an unset property each give null.
        assertNull(LeanCloudSupport.queryObjects("Missing", 0, 8));
        Files.write(new File(data.getRoot(), "Bad.json").toPath(), "[{".getBytes(StandardCharsets.UTF_8));
        assertNull(LeanCloudSupport.queryObjects("Bad", 0, 8));
        System.clearProperty("avoscloud.data");
        assertNull(LeanCloudSupport.queryObjects("Article", 0, 8));
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), and idles the main looper each
     * round so results posted by background loads are delivered. It fails if the condition still
     * does not hold at the end.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void guideListsArticlesPageByPageAndOpensThem() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.id_tab_bottom_zhuang_bi_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) main.findViewById(R.id.guide_list_item);
        // Nine rows: the first page of eight articles plus the footer row.
        assertEquals(9, list.getCount());
        TextView title = (TextView) list.getChildAt(0).findViewById(R.id.activity_main_textview_title_listview_tab);
        assertEquals("文章10", title.getText().toString());
        ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.activity_main_image_icon_listview_tab);
        // The image arrives from the server off the main thread, so the test waits until the icon
        // has a drawable.
        idleUntil(() -> icon.getDrawable() != null);
        // The drawable must not be the placeholder resource, so it came from the download.
        assertTrue(shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.activity_fragment_zhuang_bi);
        // The icon's tag is the cache key, and the cached reference must still yield a drawable.
        assertNotNull(DrawableLoadTask.drawableCache.get(icon.getTag()).get());

        // Row 1 is the second newest article, day 9, so its page address is passed as the url
        // extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("http://pages.example/a/9", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // The footer row loads the second page.
        list.performItemClick(null, list.getCount() - 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Eight articles, then two more, plus the footer, give 11 rows.
        assertEquals(11, list.getCount());
        // Position 9 is the tenth article, the oldest, day 1.
        list.performItemClick(null, 9, 9);
        assertEquals("http://pages.example/a/1", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // Stopping a scroll at the end finds no third page and says so.
        GuideFragment guide = (GuideFragment) main.getSupportFragmentManager().getFragments().get(1);
        // Reports rows 4 through 10 as visible out of 11, so the last row is on screen when
        // scrolling stops. The extra query adds nothing and the count stays 11.
        guide.onScroll(list, 4, 7, 11);
        guide.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, list.getCount());
        // The no-more-data toast is checked after a second idle stop at the end of the list.
        guide.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // A new main screen starts the list again from the first page, and its footer still loads the second.
        MainFragmentActivity again = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // The new activity's list must begin again at the first page, so its footer brings day 1
        // back to position 9.
        again.findViewById(R.id.id_tab_bottom_zhuang_bi_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list2 = (ListView) again.findViewById(R.id.guide_list_item);
        list2.performItemClick(null, list2.getCount() - 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, list2.getCount());
        list2.performItemClick(null, 9, 9);
        assertEquals("http://pages.example/a/1", shadowOf(again).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void guideToastsWhenOfflineOrWhenTheQueryFails() {
        // Covers two causes of failure in turn: first an unreadable table while online, then no
        // active network at all.
        System.clearProperty("avoscloud.data");
        assertGuideFails();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertGuideFails();
        // Each failed screen shows exactly one toast, two in all.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * Opens the guide tab on a new main screen and expects the connection toast and a list with no
     * adapter.
     */
    private static void assertGuideFails() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.id_tab_bottom_zhuang_bi_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络连接失败,请检查网络是否畅通", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) main.findViewById(R.id.guide_list_item)).getAdapter());
    }
}
