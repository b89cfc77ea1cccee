/*
 * Drives the home screen's score panel under Robolectric. Each test calls
 * HomeScreen.useEngineStandin, opens the screen, taps the score button and then idles the main
 * looper in bounded loops until the text it waits for appears, because the estimate and the count
 * arrive later. It then asserts the exact string shown. The count is started by the territory-edit
 * radio button. Games with other sizes, komi or rules come from temporary SGF files, reopened by
 * intent.
 */
package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.garlavik.aq.R;
import cn.garlavik.lib.go.board.BoardView;
import cn.garlavik.lib.go.view.TerrainMapView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Scoring on the home screen (J7): the estimate from the engine's ownership, the count by the game's rule (Chinese, Japanese, ancient), a stone marked dead on a 9x9 game's territory map, and the accepted result. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityScoreTest {

    @After
    public void stop() {
        // Runs after every test and undoes the HomeScreen.useEngineStandin call that each test in
        // this class makes, so the next test starts from the same engine setup.
        HomeScreen.stopEngineStandin();
    }

    /**
     * Casts the view to TextView, so id must name a TextView; any other view type throws
     * ClassCastException.
     */
    private static String text(GameActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void countOfTheEmptyBoardGivesWhiteHalfTheKomi() throws Exception {
        HomeScreen.useEngineStandin();
        GameActivity home = HomeScreen.open();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the score button: the engine's estimate (no result to accept before it is counted)
        home.findViewById(R.id.iv_score_board).performClick();
        // Before anything is counted the action button is hidden, so there is no result to accept
        // yet.
        assertEquals(View.GONE, home.findViewById(R.id.btn_score_action).getVisibility());
        // Idles at most 400 times and stops as soon as the details text is non-empty; the
        // assertions that follow fail if it never fills.
        for (int i = 0; i < 400 && text(home, R.id.tv_score_details).isEmpty(); i++) {
            HomeScreen.idle();
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.sv_score_panel).getVisibility());
        // The details text is passed as the failure message, so a failed check shows what was
        // actually displayed.
        assertTrue(text(home, R.id.tv_score_details), text(home, R.id.tv_score_details).contains("90.25%"));

        // counting by the Chinese rule: no stones, so White wins by half the komi of 7.5 in stones
        home.findViewById(R.id.rb_territory_edit).performClick();
        // With no stones on the board, the Chinese count awards White half the komi in stones: 7.5
        // / 2 = 3.75.
        for (int i = 0; i < 400 && !text(home, R.id.tv_score_result).contains("3.75"); i++) {
            HomeScreen.idle();
        }
        assertEquals("中国规则：白胜 3.75 子", text(home, R.id.tv_score_result));

        // accepting the result writes it into the game and puts the panel away
        home.findViewById(R.id.btn_score_action).performClick();
        HomeScreen.idle();
        // Accepting the result stores the shown margin in the game's RE property in SGF form, here
        // White plus 3.75.
        assertEquals("W+3.75", home.gameFacade.session.getMSgfGame().getProperty("RE"));
        assertEquals(View.GONE, home.findViewById(R.id.sv_score_panel).getVisibility());
        // opened again, it has no result to accept until the new count
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.iv_score_board).performClick();
        // Reopening the panel shows only the estimate again, so the accept button stays hidden
        // until a new count is made.
        assertEquals(View.GONE, home.findViewById(R.id.btn_score_action).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void afterACountOnlyTheLatestMoveIsMarked() throws Exception {
        HomeScreen.useEngineStandin();
        GameActivity home = HomeScreen.open();
        BoardView board = home.findViewById(R.id.board);
        // In this style the board marks only the latest move, so the earlier move at (15, 15) must
        // lose its marker once (9, 5) is played.
        board.setDrawNumberStyle(BoardView.NUMBER_STYLE_LAST);
        // Each point is tapped twice: the first tap marks it and the second plays it, giving Black
        // at (3, 3) and White at (15, 15).
        HomeScreen.tap(board, 3, 3);
        HomeScreen.tap(board, 3, 3);
        HomeScreen.tap(board, 15, 15);
        HomeScreen.tap(board, 15, 15);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.iv_score_board).performClick();
        for (int i = 0; i < 400 && text(home, R.id.tv_score_details).isEmpty(); i++) {
            HomeScreen.idle();
        }
        home.findViewById(R.id.btn_score_close).performClick();
        HomeScreen.tap(board, 9, 5);
        HomeScreen.tap(board, 9, 5);

        // Under native graphics mode, drawing into a real ARGB_8888 bitmap gives pixels that can
        // be read back and checked.
        Bitmap drawn = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(drawn));
        // The stone's centre at (15, 15) must not be drawn in the marker colour; pointX and pointY
        // return floats, which are cast to int pixel coordinates.
        assertNotEquals(board.markerColor, drawn.getPixel((int) board.pointX(15), (int) board.pointY(15)));
    }

    @Test
    public void aStoneTouchedOnTheTerritoryMapIsCountedDead() throws Exception {
        HomeScreen.useEngineStandin();
        GameActivity home = HomeScreen.open();
        // a 9x9 game with one black stone, opened from a file: the territory map takes its size
        File sgf = File.createTempFile("game", ".sgf");
        // AB[dd] places one black stone at column d and row d, which is point (3, 3) counted from
        // zero and is the point touched on the map below.
        Files.write(sgf.toPath(), "(;GM[1]SZ[9]KM[7.5]AB[dd])".getBytes(StandardCharsets.UTF_8));
        // Waits until the reopened game reports size 9, so the file's game has replaced the
        // default one before the map is checked.
        HomeScreen.reopen(home, new Intent(home, GameActivity.class).setData(Uri.fromFile(sgf)), game -> game.getBoardSize() == 9);
        TerrainMapView map = home.findViewById(R.id.terrain_map_view);
        assertEquals(9, map.getBoardSize());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.iv_score_board).performClick();
        for (int i = 0; i < 400 && text(home, R.id.tv_score_details).isEmpty(); i++) {
            HomeScreen.idle();
        }
        home.findViewById(R.id.rb_territory_edit).performClick();
        // The single stone owns all 81 points, so Black's margin is (81 - 7.5) / 2 = 36.75 stones.
        for (int i = 0; i < 400 && !text(home, R.id.tv_score_result).contains("36.75"); i++) {
            HomeScreen.idle();
        }
        // Black's one stone holds the whole board
        assertEquals("中国规则：黑胜 36.75 子", text(home, R.id.tv_score_result));

        // touched on the territory map, it is dead: the board is empty again, and White wins by half the komi
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap on the map's point (3, 3),
        // which is where the stone stands.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.pointX(3), map.pointY(3), 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, map.pointX(3), map.pointY(3), 0));
        // The string "36.75" does not contain "3.75", so this loop really waits for the count to
        // change after the stone is marked dead.
        for (int i = 0; i < 400 && !text(home, R.id.tv_score_result).contains("3.75"); i++) {
            HomeScreen.idle();
        }
        assertEquals("中国规则：白胜 3.75 子", text(home, R.id.tv_score_result));
    }

    @Test
    public void japaneseRuleCountsPointsAndTheAncientRuleTaxesEachGroup() throws Exception {
        HomeScreen.useEngineStandin();
        GameActivity home = HomeScreen.open();
        // Each pair gives the RU value to write into the file and the exact result text expected
        // for that rule.
        String[][] rules = {{"japanese", "日韩规则：黑胜 74.5 目"}, {"stone-scoring", "古棋规则：黑胜 36.25 子"}};
        for (String[] rule : rules) {
            File sgf = File.createTempFile("game", ".sgf");
            // The file holds two black stones at dd and ff, with komi 6.5, on a 9x9 board.
            Files.write(sgf.toPath(), ("(;GM[1]SZ[9]KM[6.5]RU[" + rule[0] + "]AB[dd][ff])").getBytes(StandardCharsets.UTF_8));
            // Waits until the game's rules equal the RU value, so each pass counts its own file
            // and not the previous one.
            HomeScreen.reopen(home, new Intent(home, GameActivity.class).setData(Uri.fromFile(sgf)), game -> game.getRules().equals(rule[0]));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            home.findViewById(R.id.iv_score_board).performClick();
            for (int i = 0; i < 400 && text(home, R.id.tv_score_details).isEmpty(); i++) {
                HomeScreen.idle();
            }
            home.findViewById(R.id.rb_territory_edit).performClick();
            // Waits for an exact match rather than a substring, because the two rules produce
            // different texts.
            for (int i = 0; i < 400 && !text(home, R.id.tv_score_result).equals(rule[1]); i++) {
                HomeScreen.idle();
            }
            assertEquals(rule[1], text(home, R.id.tv_score_result));
            // Closes the panel and idles, so the next pass opens the score panel from a closed
            // state.
            home.findViewById(R.id.btn_score_close).performClick();
            HomeScreen.idle();
        }
    }
}
