/*
 * Tests the in-app browser's game detection with pages served by LocalSites. The visit helper
 * opens WebViewActivity on a page address and reports that visit to its WebViewClient, which
 * starts the fetch of the game the address names. One test serves a game record and waits for the
 * game screen to be started with the page and a saved game file. The other serves a page that is
 * not a game record and checks that nothing starts and that no uncaught exception is raised.
 */
package cn.garlavik.aq.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.garlavik.aq.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import network.LocalSites;

/** The in-app browser: a visited page that names a game of a known site is fetched and opened in the game screen. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /** Opens the browser on the page, whose page engine then reports the visit. */
    private static WebViewActivity visit(String page) {
        // The page address goes in under KEY_URL, the extra the browser loads on setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("KEY_URL", page);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        // Robolectric's WebView does not run pages, so the visit is reported by calling the
        // client's doUpdateVisitedHistory by hand. That call is what starts reading the game.
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, page, false);
        return activity;
    }

    @Test
    public void opensTheGameOfAVisitedPage() throws Exception {
        // LocalSites is closed by try-with-resources; its pages map is keyed by host followed by
        // path and query, and the test puts the served body there.
        try (LocalSites sites = new LocalSites()) {
            sites.pages.put("/getsgf.99weiqi.com/wxsgf.aspx?index=42", "(;GM[1]SZ[19]PB[Ke]PW[Shin];B[pd])");
            String page = "http://m.99weiqi.com/qipu/?sgfid=42";
            WebViewActivity activity = visit(page);
            // The browser still loads the visited page itself, while the game is fetched on the
            // side.
            assertEquals(page, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
            Intent started = null;
            // The fetch finishes asynchronously. The loop waits up to 100 rounds of 50 ms, running
            // the main looper each round, until the browser has started an activity.
            for (int i = 0; i < 100 && started == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals("cn.garlavik.aq.module.game.GameActivity", started.getComponent().getClassName());
            assertEquals(page, started.getStringExtra("KEY_LIVE_URL"));
            // The game is handed over as a file whose path ends in .sgf, not as the raw text.
            assertTrue(started.getData().getPath().endsWith(".sgf"));
        }
    }

    // a page of a known site whose game can't be read is left as it is: nothing opens, and the app goes on
    @Test
    public void aPageWhoseGameCannotBeReadOpensNothing() throws Exception {
        // Replacing the default uncaught-exception handler catches a crash on any thread,
        // including a background fetch, which would otherwise not fail the test directly.
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.set(e));
        try (LocalSites sites = new LocalSites()) {
            // The known game address returns HTML instead of a game record, so reading it fails.
            sites.pages.put("/h5.foxwq.com/yehuDiamond/chessbook_local/YHWQFetchChess?chessid=5", "<html>gone</html>");
            WebViewActivity activity = visit("http://h5.foxwq.com/yehunewshare/?chessid=5");
            // There is no event to wait for when nothing should happen, so the test runs a fixed
            // 40 rounds of 50 ms, about 2 seconds, before checking.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            assertEquals(null, uncaught.get());
        } finally {
            // The earlier handler is put back even if an assertion fails, so later tests keep the
            // normal crash handling.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
