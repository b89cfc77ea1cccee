/*
 * Robolectric tests that drive the home screen's board with synthetic touch events, direct
 * onIntersectionClick calls and the toolbar buttons, then read the resulting game state. State is
 * read from gameFacade.session: colorAt gives 0 for empty and 1 for Black, and position() gives
 * history.count, where -1 is the root and 0 the first move. Tests that change a Prefs key reset or
 * remove it in a finally block, because Prefs persist between tests. Each point is clicked twice
 * because the first click only marks it. Many clicks are preceded by a one-second idle of the main
 * looper.
 */
package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.util3.Prefs;

import cn.garlavik.aq.R;
import cn.garlavik.aq.view.PlusMinusEditText;
import cn.garlavik.lib.go.board.BoardView;

import go.engine.BoardPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Playing on the home screen's board (J2): a tap marks the point, a second tap plays it; the toolbar moves through the game, by hand or by auto-play. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityPlayTest {

    @Test
    public void secondTapPlaysTheStone() throws Exception {
        GameActivity home = HomeScreen.open();
        BoardView board = home.findViewById(R.id.board);
        BoardPoint point = new BoardPoint(3, 3);

        // The first tap only marks: the point is still empty (0).
        HomeScreen.tap(board, 3, 3);
        assertEquals(0, home.gameFacade.session.getMGame().colorAt(point));
        // The second tap on the same point plays Black (1) and clears the mark.
        HomeScreen.tap(board, 3, 3);
        assertEquals(1, home.gameFacade.session.getMGame().colorAt(point));
        assertNull(board.getHighlightIntersection());
        // a quick tap on another point moves the mark there
        HomeScreen.tap(board, 5, 5);
        HomeScreen.tap(board, 7, 7);
        assertEquals(new BoardPoint(7, 7), board.getHighlightIntersection());
        // taps on the coordinates, off the grid, play nothing
        float off = board.pointX(0) - 0.8f * (board.pointX(1) - board.pointX(0));
        // Two taps, because a single tap would only mark and could not show that nothing is
        // played.
        for (int tap = 0; tap < 2; tap++) {
            long now = SystemClock.uptimeMillis();
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, off, off, 0));
            board.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, off, off, 0));
            HomeScreen.idle();
        }
        // Count 0 means only the stone at 3,3 is in the history; the margin taps added nothing.
        assertEquals(0, home.gameFacade.session.getMGame().history.count);
    }

    @Test
    public void theConfirmButtonPlaysThePointTheFingerWasDraggedTo() throws Exception {
        // With KEY_INPUT_METHOD set to 2, lifting the finger does not play; the clicked_layout
        // button does. The finally block sets it back to 0.
        Prefs.putInt(2, "KEY_INPUT_METHOD");
        try {
            GameActivity home = HomeScreen.open();
            BoardView board = home.findViewById(R.id.board);
            long now = SystemClock.uptimeMillis();
            // Down on 3,3, dragged to 5,5 and lifted there within 100 ms.
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, board.pointX(3), board.pointY(3), 0));
            board.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, board.pointX(5), board.pointY(5), 0));
            board.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, board.pointX(5), board.pointY(5), 0));
            HomeScreen.idle();
            View confirm = home.findViewById(R.id.clicked_layout);
            assertTrue(confirm.isShown() && confirm.getWidth() > 0 && confirm.getHeight() > 0);
            confirm.performClick();
            HomeScreen.idle();
            assertEquals(1, home.gameFacade.session.getMGame().colorAt(new BoardPoint(5, 5)));
            // The point where the finger went down stays empty; only the point where it was lifted
            // is played.
            assertEquals(0, home.gameFacade.session.getMGame().colorAt(new BoardPoint(3, 3)));
        } finally {
            Prefs.putInt(0, "KEY_INPUT_METHOD");
        }
    }

    // with the long press's seek on, a press that slides off its stone aims the move, it does not seek
    @Test
    public void aPressThatSlidesAwayIsNoLongPress() throws Exception {
        // Both prefs are changed together, and the finally block restores both.
        Prefs.putInt(1, "KEY_INPUT_METHOD");
        Prefs.sharedPreferences.edit().putBoolean("KEY_LONG_PRESS_STONE_SEEK", true).commit();
        try {
            GameActivity home = HomeScreen.open();
            for (int[] p : new int[][] {{3, 3}, {15, 15}}) {
                home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
                home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
            }
            BoardView board = home.findViewById(R.id.board);
            long now = SystemClock.uptimeMillis();
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, board.pointX(3), board.pointY(3), 0));
            board.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, board.pointX(5), board.pointY(5), 0));
            // The second of idle exceeds a long press, yet the finger has already moved off 3,3,
            // so no seek happens.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            board.dispatchTouchEvent(MotionEvent.obtain(now, now + 1100, MotionEvent.ACTION_UP, board.pointX(5), board.pointY(5), 0));
            HomeScreen.idle();
            // After Black 3,3 and White 15,15, position 2 is a third move, and it is Black's at
            // 5,5, the point the finger was dragged to.
            assertEquals(2, position(home));
            assertEquals(1, home.gameFacade.session.getMGame().colorAt(new BoardPoint(5, 5)));
        } finally {
            Prefs.putInt(0, "KEY_INPUT_METHOD");
            Prefs.sharedPreferences.edit().remove("KEY_LONG_PRESS_STONE_SEEK").commit();
        }
    }

    @Test
    public void turningThePhoneKeepsTheScreenAndItsGame() throws Exception {
        GameActivity home = HomeScreen.open();
        BoardView board = home.findViewById(R.id.board);
        HomeScreen.tap(board, 3, 3);
        HomeScreen.tap(board, 3, 3);
        // A copy of the current configuration, so only the orientation differs.
        Configuration landscape = new Configuration(home.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        HomeScreen.controller.configurationChange(landscape);
        HomeScreen.idle();
        // assertSame shows the controller still holds the same activity object, not a recreated
        // one, and the stone is still on the board.
        assertSame(home, HomeScreen.controller.get());
        assertEquals(1, home.gameFacade.session.getMGame().colorAt(new BoardPoint(3, 3)));
    }

    /** The position on the board: the index of the last move played (-1 at the root). */
    private static int position(GameActivity home) {
        return home.gameFacade.session.getMGame().history.count;
    }

    @Test
    public void toolbarNavigatesUndoesAndRepeatsWhileHeld() throws Exception {
        GameActivity home = HomeScreen.open();
        for (int[] p : new int[][] {{3, 3}, {15, 15}, {15, 3}}) {
            home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
            home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
        }
        assertEquals(2, position(home));

        // a tap: to the first and to the last position
        HomeScreen.press(home.findViewById(R.id.btn_auto_track_prev), 0);
        assertEquals(-1, position(home));
        HomeScreen.press(home.findViewById(R.id.btn_auto_track_next), 0);
        assertEquals(2, position(home));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_undo).performClick();
        assertEquals(1, position(home));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_redo).performClick();
        assertEquals(2, position(home));

        // held: one move a step, back and forth
        HomeScreen.press(home.findViewById(R.id.btn_auto_track_prev), 3000);
        assertEquals(-1, position(home));
        HomeScreen.press(home.findViewById(R.id.btn_auto_track_next), 3000);
        assertEquals(2, position(home));
        // stepped back and forth, each point counts one placement (the repeated-placement marks)
        int[][] placed = ((BoardView) home.findViewById(R.id.board)).playCounts;
        // After all the stepping back and forth, each of the three points still counts 1.
        assertEquals(java.util.Arrays.asList(1, 1, 1), java.util.Arrays.asList(placed[3][3], placed[15][15], placed[15][3]));

        // a move played after an undo is a variation: undone, redo brings it back, not the main line's move
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Undo to position 1, then 9,9 is played there, starting a variation beside the main
        // line's 15,3.
        home.findViewById(R.id.btn_undo).performClick();
        home.gameFacade.onIntersectionClick(new BoardPoint(9, 9));
        home.gameFacade.onIntersectionClick(new BoardPoint(9, 9));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_undo).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_redo).performClick();
        HomeScreen.idle();
        // Undo, then redo, puts 9,9 back, so redo follows the variation that was just played.
        assertEquals(1, home.gameFacade.session.getMGame().colorAt(new BoardPoint(9, 9)));
    }

    @Test
    public void steppingBackOverAddedStonesTakesThemOffTheBoardsRules() throws Exception {
        GameActivity home = HomeScreen.open();
        // Three nodes: B[ee], a node that adds a black stone at cc (2, 2), then W[gg]; a tap on
        // next jumps to the last node.
        home.runOnUiThread(() -> home.gameFacade.loadSgfGame(sgf.SgfFiles.parse("(;GM[1]SZ[9];B[ee];AB[cc];W[gg])"), 1));
        HomeScreen.idle();
        HomeScreen.press(home.findViewById(R.id.btn_auto_track_next), 0);
        assertEquals(1, home.gameFacade.session.getMGame().colorAt(new BoardPoint(2, 2)));
        // held: one node a step, back to the start, where the added stone's point is empty again
        HomeScreen.press(home.findViewById(R.id.btn_auto_track_prev), 3000);
        assertEquals(-1, position(home));
        // Back at the root (-1), the added stone is gone from (2, 2) as well as the moves.
        assertEquals(0, home.gameFacade.session.getMGame().colorAt(new BoardPoint(2, 2)));
    }

    @Test
    public void longPressOnAStoneSeeksItsMoveWhenSet() throws Exception {
        // the board option "long press a stone to go to its move"
        Prefs.sharedPreferences.edit().putBoolean("KEY_LONG_PRESS_STONE_SEEK", true).commit();
        GameActivity home = HomeScreen.open();
        for (int[] p : new int[][] {{3, 3}, {15, 15}, {15, 3}}) {
            home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
            home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
        }
        BoardView board = home.findViewById(R.id.board);
        long down = SystemClock.uptimeMillis();
        // Down on 3,3, the first stone, held for a second of looper time, then lifted; position 0
        // means the game jumped to that stone's move.
        board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, board.pointX(3), board.pointY(3), 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        board.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, board.pointX(3), board.pointY(3), 0));
        HomeScreen.idle();
        assertEquals(0, position(home));
        // held off the grid, it names no move
        down = SystemClock.uptimeMillis();
        // Pixel (1, 1) is in the board's corner, outside the grid, so the long press finds no
        // stone and position stays 0.
        board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        board.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        HomeScreen.idle();
        assertEquals(0, position(home));
    }

    @Test
    public void passButtonPassesForTheSideToPlay() throws Exception {
        GameActivity home = HomeScreen.open();
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_pass).performClick();
        HomeScreen.idle();
        // white passed: an empty W[] after B[dd], the stone stays and black is to play again
        assertEquals("", home.gameFacade.session.getMSgfNode().getProperty("W"));
        assertEquals(1, position(home));
        assertEquals(1, home.gameFacade.session.getMGame().colorAt(new BoardPoint(3, 3)));
        // Colour 1: after White's pass it is Black's turn again.
        assertEquals(1, home.gameFacade.session.getMGame().nextPlayerColor());
    }

    @Test
    public void autoPlayStepsThroughTheGameAndItsButtonShowsPauseMeanwhile() throws Exception {
        // the board option "seek the next branch" at the end of a line, in a game with no branch
        Prefs.sharedPreferences.edit().putBoolean("KEY_AUTO_SEEK_NEXT_BRANCH", true).commit();
        try {
            autoPlayStepsThroughTheGame();
        } finally {
            Prefs.sharedPreferences.edit().remove("KEY_AUTO_SEEK_NEXT_BRANCH").commit();
        }
    }

    /**
     * Two moves are played, then the game is taken back to the root, so auto-play has two steps to
     * make.
     */
    private static void autoPlayStepsThroughTheGame() throws Exception {
        GameActivity home = HomeScreen.open();
        for (int[] p : new int[][] {{3, 3}, {15, 15}}) {
            home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
            home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
        }
        HomeScreen.press(home.findViewById(R.id.btn_auto_track_prev), 0);
        ImageView play = home.findViewById(R.id.btn_play);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        play.performClick();
        AlertDialog interval = (AlertDialog) ShadowDialog.getLatestDialog();
        ((PlusMinusEditText) interval.findViewById(R.id.edtPlus)).setNumber(500);
        interval.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One idle round applies the start, and the play button's icon switches to pause.
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.icon_pause, Shadows.shadowOf(play.getDrawable()).getCreatedFromResId());
        // a move each half second, then it stops at the end of the game
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, position(home));
        // Two more seconds would allow several steps, but position is 1, the last move, and the
        // icon is back to icon_robot_arrow, so play stopped at the game's end.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, position(home));
        assertEquals(R.drawable.icon_robot_arrow, Shadows.shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    // with numbered coordinates, the rows the board labels are the rows the move is spoken by (on an
    // English device, where they are spoken as numbers)
    @Test
    @Config(qualifiers = "en-rUS")
    public void theBoardsNumberedRowsAreTheRowsSpoken() throws Exception {
        // Coordinate style 1 and speech are switched on; the finally block removes both keys.
        Prefs.putInt(1, "KEY_BOARD_COORDS_STYLE");
        Prefs.putBoolean("KEY_TTS_ENABLE", true);
        try {
            GameActivity home = HomeScreen.open();
            home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
            home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
            HomeScreen.idle();
            // The spoken moves are read back from the log under the TTSManager tag.
            List<ShadowLog.LogItem> spoken = ShadowLog.getLogsForTag("TTSManager");
            List<String> labels = new ArrayList<>();
            ((BoardView) home.findViewById(R.id.board)).drawCoordinates(new Canvas() {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    labels.add(text);
                }
            });
            // each line's labels: its column above and below, then its row left and right
            assertTrue(spoken.get(spoken.size() - 1).msg.endsWith(home.getString(R.string.str_coord, labels.get(12), labels.get(14))));
        } finally {
            Prefs.sharedPreferences.edit().remove("KEY_BOARD_COORDS_STYLE").remove("KEY_TTS_ENABLE").commit();
        }
    }

    // the extra toolbar starts as it was left, and with no engine running there is nothing to stop
    @Test
    public void theToolbarStartsAsItWasLeft() throws Exception {
        // Stored false before open(), so the screen starts with the extra toolbar collapsed.
        Prefs.putBoolean("KEY_EXPAND_EXTRA_TOOL_BAR_V2", false);
        try {
            GameActivity home = HomeScreen.open();
            assertEquals(View.GONE, home.findViewById(R.id.extra_toolbar_container).getVisibility());
            // label_obtain is also GONE because no engine is running.
            assertEquals(View.GONE, home.findViewById(R.id.label_obtain).getVisibility());
        } finally {
            Prefs.sharedPreferences.edit().remove("KEY_EXPAND_EXTRA_TOOL_BAR_V2").commit();
        }
    }
}
