/*
 * Plays two stones on an empty 9x9 game through the controller, then asks it to share the game as
 * an image from a real host activity. The share finishes off the test thread, so the test keeps
 * running the main looper until the chooser intent shows up. It then opens the file that the
 * share's text names in the storage folder and checks that the file is a complete GIF.
 */
package cn.garlavik.aq.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.base.BaseActivity;
import app.main.StorageDirs;
import sgf.SgfGame;
import sgf.SgfNode2;

// J10 through the game controller: the game's moves become an animated GIF handed to the share chooser
@RunWith(RobolectricTestRunner.class)
public class ShareKifuImageTest {
    /**
     * An empty subclass so that Robolectric has a concrete activity to build on BaseActivity.
     */
    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void shareKifuImageSharesAGifOfTheMoves() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // the share reports an event, which reads the device's android_id
        Settings.System.putString(activity.getContentResolver(), "android_id", "robolectric");
        // the share folder under this test's external storage (the storage root is read once per test run)
        StorageDirs.shareDir = Environment.getExternalStorageDirectory() + "/AQ/share/";
        GameController controller = new GameController(null);
        SgfGame game = new SgfGame();
        game.setBoardSize(9);
        game.setKomi(7.5f);
        game.root = new SgfNode2();
        controller.loadSgfGame(game, 0);
        // Each tap idles the main looper, so Black's stone at (2,2) is in place before White plays
        // (6,6).
        assertTrue(GameControllerPlayTest.tap(controller, 2, 2));
        assertTrue(GameControllerPlayTest.tap(controller, 6, 6));

        controller.shareKifuImage(activity);
        Intent chooser = null;
        // Tries up to 300 times, sleeping 50 ms only while no chooser has started, which gives the
        // background encoding roughly 15 seconds of wall time.
        for (int i = 0; i < 300 && chooser == null; i++) {
            ShadowLooper.idleMainLooper();
            chooser = Shadows.shadowOf(activity).getNextStartedActivity();
            if (chooser == null) Thread.sleep(50);
        }
        assertNotNull(chooser);
        // The chooser carries the actual ACTION_SEND intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The file name is the share's text plus ".gif", inside the folder that StorageDirs gives
        // for -5.
        byte[] gif = Files.readAllBytes(new File(StorageDirs.directoryFor(-5) + share.getStringExtra(Intent.EXTRA_TEXT) + ".gif").toPath());
        // A GIF89a file begins with these six ASCII bytes and ends with the trailer byte 0x3B, so
        // checking both shows the file was written out to its end.
        assertEquals("GIF89a", new String(gif, 0, 6, "US-ASCII"));
        assertEquals(0x3B, gif[gif.length - 1]);
    }
}
