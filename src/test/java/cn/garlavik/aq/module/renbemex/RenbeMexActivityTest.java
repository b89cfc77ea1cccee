/*
 * Exercises cloud search against canned pages. A keyword search on the source chosen in
 * preferences fills the result list from a listing page and records the word in the history. A
 * click on a result then fetches its SGF and starts the game screen with the file as its data URI.
 * Each stage finishes off the main thread, so it is awaited by sleeping and draining the main
 * looper in a bounded loop.
 */
package cn.garlavik.aq.module.renbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.Prefs;
import cn.garlavik.aq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import network.LocalSites;

/** Cloud search: a word searched on a site lists its games, and a listed game is downloaded and opened in the game screen. */
@RunWith(RobolectricTestRunner.class)
public class RenbeMexActivityTest {
    @Test
    public void searchesAWordAndOpensAGame() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        try (LocalSites sites = new LocalSites()) {
            // The listing for page 1 of the keyword. Its single row links relatively, and the test
            // expects that link joined onto the gibo folder, which is why the SGF is registered
            // under that joined path below.
            sites.pages.put("/sinago.com/gibo/new_gibo.asp?page=1&keyword=Lee",
                    "<tr><td><a href=\"2026/lee_cho.sgf\">Lee Sedol vs Cho Hunhyun</a></td></tr>");
            sites.pages.put("/sinago.com/gibo/2026/lee_cho.sgf", "(;SZ[19]PB[Lee Sedol]PW[Cho Hunhyun];B[pd])");
            // the third site (sinago)
            Prefs.putInt(2, "KEY_CLOUD_SGF_SOURCE_V2");
            RenbeMexActivity activity = Robolectric.buildActivity(RenbeMexActivity.class).setup().get();
            // Drains setup's posted work before the search is typed.
            shadowOf(Looper.getMainLooper()).idle();

            ((EditText) activity.findViewById(R.id.searchEditText)).setText("Lee");
            // The search runs off the main thread, so the result rows appear only after the loop
            // below has drained the looper.
            activity.findViewById(R.id.searchButton).performClick();
            RecyclerView list = activity.findViewById(R.id.moveList);
            TextView title = null;
            for (int i = 0; i < 100 && title == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                // The list isn't laid out by itself here. Each pass measures it and lays it out at
                // 1080×1920, or getChildCount stays 0 even when items have arrived.
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                if (list.getChildCount() > 0) {
                    title = list.getChildAt(0).findViewById(R.id.title);
                }
            }
            assertEquals("Lee Sedol vs Cho Hunhyun", title.getText().toString());
            // the word went into the search history
            assertEquals("Lee", activity.historyAdapter.get(0));

            // A click on the first row starts the download. The loop waits up to about five
            // seconds for the started screen.
            list.getChildAt(0).performClick();
            Intent started = null;
            for (int i = 0; i < 100 && started == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals("cn.garlavik.aq.module.game.GameActivity", started.getComponent().getClassName());
            // The game screen gets the downloaded file through the intent's data path, and its
            // content must be the canned SGF.
            File file = new File(started.getData().getPath());
            assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8").contains("PB[Lee Sedol]"));
        }
    }
}
