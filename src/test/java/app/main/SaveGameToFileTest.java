/*
 * Builds a bare host activity, shows an empty dialog, then runs ImportFileAction's invoke with a
 * small SgfGame and a file in a per-test temporary folder. After idling the main looper it checks
 * four results: the SGF text written to the file, the single path handed to the callback, the
 * folder stored under the last-save preference key, and that the dialog is closed.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.util3.Prefs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import sgf.SgfGame;

/** The save-game dialog's confirm path: the game goes to the chosen file and the folder is remembered. */
@RunWith(RobolectricTestRunner.class)
public class SaveGameToFileTest {
    /**
     * Gives Robolectric an activity class of BaseActivity type to build; it adds nothing of its
     * own.
     */
    public static class HostActivity extends BaseActivity {
    }

    /**
     * JUnit creates this folder fresh before each test and deletes it afterwards, so the written
     * file and its parent path differ on every run.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void confirmWritesTheGameRemembersTheFolderAndClosesTheDialog() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The dialog is shown first so the final assertion can prove that invoke closes it.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        SgfGame game = new SgfGame();
        game.setBlackPlayer("Black");
        game.setGameName("Short game");
        File file = new File(tmp.getRoot(), "short.sgf");
        List<String> saved = new ArrayList<>();

        // The callback lambda returns Unit.INSTANCE because it implements a Kotlin function type
        // from Java; it records each path reported.
        new ImportFileAction(activity, dialog, game, file, null, path -> {
            saved.add(path);
            return Unit.INSTANCE;
        }).invoke();
        // Runs any work the action posted to the main thread before the checks read the file and
        // the dialog.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        String sgf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(sgf, sgf.contains("PB[Black]"));
        assertTrue(sgf, sgf.contains("GN[Short game]"));
        // Exactly one callback is expected, carrying the absolute path rather than the relative
        // one.
        assertEquals(List.of(file.getAbsolutePath()), saved);
        assertEquals(tmp.getRoot().getPath(), Prefs.getString("KEY_LAST_SAVE_SGF_PATH", ""));
        assertFalse(dialog.isShowing());
    }
}
