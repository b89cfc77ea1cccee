package cn.garlavik.aq.module.photocount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.camera.CameraActivity;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.module.game.HomeScreen;
import cn.garlavik.aq.module.game.TextViews;
import app.util3.Prefs;
import cn.garlavik.lib.go.board.BoardView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import sgf.SgfGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Photo count (J16): from the home screen's menu to the camera, its photo to the count screen, a counted board, its save, and the saved game on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCountActivityTest {

    @After
    public void stop() {
        HomeScreen.stopEngineStandin();
        Prefs.sharedPreferences.edit().remove("KEY_BOARD_COORDS_STYLE").commit();
    }

    private static String text(PhotoCountActivity counter, int id) {
        return ((TextView) counter.findViewById(id)).getText().toString();
    }

    /** Two taps on a point of the count board place a stone there, in the colour the colour buttons chose. */
    private static void place(BoardView board, int x, int y) {
        HomeScreen.tap(board, x, y);
        HomeScreen.tap(board, x, y);
    }

    /** Runs the main looper until the count screen shows a result (the engine's ownership has come back). */
    private static String result(PhotoCountActivity counter) {
        for (int i = 0; i < 400 && !counter.findViewById(R.id.txt_score_result).isEnabled(); i++) {
            HomeScreen.idle();
        }
        return text(counter, R.id.txt_score_result);
    }

    /** Checks the score panel's territory mode and waits for the confirm button that its count shows. */
    private static void territoryMode(PhotoCountActivity counter) {
        counter.findViewById(R.id.rb_territory).performClick();
        for (int i = 0; i < 400 && counter.findViewById(R.id.btn_confirm).getVisibility() != View.VISIBLE; i++) {
            HomeScreen.idle();
        }
    }

    @Test
    public void photoIsCountedAndTheGameOpensOnTheHomeScreen() throws Exception {
        HomeScreen.useEngineStandin();
        GameActivity home = HomeScreen.open();
        home.findViewById(R.id.label_obtain_intro).performClick();
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(home.getString(R.string.photo_counting), menu.getItemAtPosition(1));
        menu.performItemClick(null, 1, 1);
        HomeScreen.idle();
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());

        // the camera's capture hands its photo to the count screen
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        // the button takes no click in the half second after the last one (the clock starts near 0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        camera.findViewById(R.id.btn_camera_capture).performClick();
        Intent count = Shadows.shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoCountActivity.class.getName(), count.getComponent().getClassName());
        assertTrue(new File(count.getStringExtra("KEY_IMAGE")).isFile());
        assertTrue(camera.isFinishing());

        // two black stones and a white one, placed in turn at first, then with a colour button (a tap
        // off the grid places none); the board's coordinates are hidden, and its overlay lies on its points
        Prefs.putInt(2, "KEY_BOARD_COORDS_STYLE");
        PhotoCountActivity counter = Robolectric.buildActivity(PhotoCountActivity.class, count).setup().visible().get();
        BoardView board = counter.findViewById(R.id.board_view);
        assertEquals(board.pointX(18), counter.terrainMapView.pointX(18), 0.5f);
        // nothing is counted yet: no result to confirm
        assertEquals(View.GONE, counter.findViewById(R.id.btn_confirm).getVisibility());
        HomeScreen.tap(board, -1, -1);
        place(board, 3, 3);
        place(board, 15, 15);
        counter.findViewById(R.id.div_score_black).performClick();
        place(board, 2, 15);
        HomeScreen.idle();
        assertEquals(-1, board.stones[15][15].color);
        assertEquals(1, board.stones[3][3].color);

        // the estimate first: the engine's lead, with no result to confirm
        counter.findViewById(R.id.btn_score).performClick();
        for (int i = 0; i < 400 && !text(counter, R.id.txt_score_result).contains("领先"); i++) {
            HomeScreen.idle();
        }
        assertTrue(text(counter, R.id.txt_score_result), text(counter, R.id.txt_score_result).matches("[黑白]领先 .+ 子"));
        assertEquals(View.GONE, counter.findViewById(R.id.btn_confirm).getVisibility());
        // the Chinese count: every stone alive and the open points shared, against White's komi
        territoryMode(counter);
        assertEquals("中国规则：白胜 3.25 子", result(counter));
        // Black is to move after White's stone placed in turn (a stone of a chosen colour takes no
        // turn); the side chosen is the one to move
        assertTrue(((RadioButton) counter.findViewById(R.id.rb_side_black)).isChecked());
        counter.findViewById(R.id.rb_side_white).performClick();
        assertEquals(-1, counter.getGoGame2().nextPlayerColor());
        counter.findViewById(R.id.rb_side_black).performClick();
        assertEquals(1, counter.getGoGame2().nextPlayerColor());
        // a touch on White's stone in territory mode marks it dead: the whole board is Black's
        territoryMode(counter);
        BoardView map = counter.findViewById(R.id.territory_view);
        HomeScreen.tap(map, 15, 15);
        assertEquals("中国规则：黑胜 176.75 子", text(counter, R.id.txt_score_result));
        assertEquals("黑方 361 子，白方 0 子", text(counter, R.id.txt_score_details));

        // the Japanese rule counts territory with its own komi; the confirmed result is White's
        counter.findViewById(R.id.rule_japanese).performClick();
        counter.findViewById(R.id.btn_score).performClick();
        for (int i = 0; i < 8; i++) {
            HomeScreen.idle();
        }
        counter.findViewById(R.id.btn_score).performClick();
        territoryMode(counter);
        assertEquals("日韩规则：白胜 5.5 目", result(counter));
        counter.findViewById(R.id.btn_confirm).performClick();
        assertEquals("W+5.5", String.valueOf(counter.getGoGame2().result));
        // the confirm button goes with the closed score panel
        assertFalse(counter.findViewById(R.id.btn_confirm).isShown());

        // the title bar's save writes the counted board to the file the system's picker gives
        for (int i = 0; i < 8; i++) {
            HomeScreen.idle();
        }
        counter.findViewById(R.id.btn_redo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        ShadowActivity.IntentForResult create = Shadows.shadowOf(counter).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        File file = File.createTempFile("counted", ".sgf");
        Shadows.shadowOf(counter).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        for (int i = 0; i < 100 && file.length() == 0; i++) {
            HomeScreen.idle();
        }
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("W[pp]") && written.contains("RE[W+5.5]"));

        // its open button saves the game, which then opens on the home screen
        for (int i = 0; i < 8; i++) {
            HomeScreen.idle();
        }
        counter.findViewById(R.id.btn_undo).performClick();
        // its question says what it does
        assertTrue(TextViews.contain(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "并在主界面打开"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        Intent saved = Shadows.shadowOf(counter).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), saved.getComponent().getClassName());
        SgfGame opened = HomeScreen.reopen(home, saved, game -> "japanese".equals(game.getRules()));
        assertEquals("japanese", opened.getRules());
        assertTrue(opened.toSgf().contains("W[pp]"));

        // placed in turn again, the stones alternate from the side chosen
        counter.findViewById(R.id.div_score_click).performClick();
        place(board, 9, 9);
        place(board, 9, 10);
        assertEquals(1, board.stones[9][9].color);
        assertEquals(-1, board.stones[9][10].color);

        // a count put away before its answer came leaves the board as it is
        if (counter.scoreBtn.isSelected()) {
            counter.findViewById(R.id.btn_score).performClick();
        }
        counter.findViewById(R.id.btn_score).performClick();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        counter.findViewById(R.id.btn_score).performClick();
        assertFalse(counter.scoreBtn.isSelected());
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; ) {
            HomeScreen.idle();
        }
        assertEquals(null, counter.terrainMapView.getTerrainMap());

        // Black chosen to move after Black's own stone: the saved game has White pass first
        place(board, 9, 11);
        assertEquals(-1, counter.getGoGame2().nextPlayerColor());
        counter.findViewById(R.id.rb_side_black).performClick();
        assertEquals(1, counter.getGoGame2().nextPlayerColor());
        counter.findViewById(R.id.btn_undo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        SgfGame passed = HomeScreen.reopen(home, Shadows.shadowOf(counter).getNextStartedActivity(), game -> game.toSgf().contains("B[jl]"));
        assertTrue(passed.toSgf(), passed.toSgf().replaceAll("\\s", "").endsWith(";B[jl];W[])"));

        // the eraser beside the colour buttons takes a stone off
        View eraser = counter.findViewById(R.id.div_game_rule);
        assertTrue(TextViews.contain(eraser, "擦除"));
        eraser.performClick();
        place(board, 9, 11);
        assertEquals(null, board.stones[9][11]);
    }
}
