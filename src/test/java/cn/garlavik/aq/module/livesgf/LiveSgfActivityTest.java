/*
 * Drives the live-broadcast screen under Robolectric. After setup, the web view must have loaded
 * the site's home page. A simulated visit to a live game's page must then start the game screen,
 * carrying that page's URL and the seek-to-last flag. LocalSites holds a canned reply keyed by the
 * game's engine path and is closed by the try block.
 */
package cn.garlavik.aq.module.livesgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import cn.garlavik.aq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import network.LocalSites;

/** Live broadcasts: the chosen site's page is loaded, and a live game the page opens is fetched and shown at its last move. */
@RunWith(RobolectricTestRunner.class)
public class LiveSgfActivityTest {
    @Test
    public void opensTheLiveGameOfAVisitedPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // the device's id, which the ad events report
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        try (LocalSites sites = new LocalSites()) {
            // The key is the host plus the path. The JSON's code "0" and its data.sgf field hold a
            // one-move game.
            sites.pages.put("/m.19x19.com/api/engine/golives/5", "{\"code\":\"0\",\"data\":{\"sgf\":\"(;SZ[19]PB[Cho];B[qd])\"}}");
            LiveSgfActivity activity = Robolectric.buildActivity(LiveSgfActivity.class).setup().get();
            // Setup leaves work posted on the main looper, and idling it lets the first load run
            // before its URL is read.
            shadowOf(Looper.getMainLooper()).idle();
            WebView webView = activity.findViewById(R.id.web_view);
            assertEquals("https://m.19x19.com/", shadowOf(webView).getLastLoadedUrl());

            // the page engine reports a visit of a live game's page
            String page = "https://m.19x19.com/live/5";
            // Calls the client's history hook directly, as the web engine would. False marks a new
            // visit rather than a reload.
            shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, page, false);
            Intent started = null;
            // Sleeps 50 ms and drains the looper up to 100 times, about five seconds, until a
            // start appears. On time-out started stays null and the next assertion fails.
            for (int i = 0; i < 100 && started == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals("cn.garlavik.aq.module.game.GameActivity", started.getComponent().getClassName());
            assertEquals(page, started.getStringExtra("KEY_LIVE_URL"));
            // The default is false, so this passes only if the flag was put in as true.
            assertTrue(started.getBooleanExtra("KEY_IS_SEEK_LAST", false));
        }
    }
}
