package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import app.util2.Format;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.view.PlusMinusEditText;

import com.kyleduo.switchbutton.SwitchButton;

import go.engine.BoardPoint;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Playing the AI from the home screen (J6): the mode button's play side opens the play settings,
 * their OK starts a new game against the engine, and the AI answers the player's move (or the
 * move the robot button has the engine play for the player), and the hint button shows the
 * engine's candidates; with the
 * time limit on, the player's clock counts the main time, then byoyomi periods that each move
 * starts again. Played on from the end of a loaded game, the player's pass is answered by the AI's, which ends the
 * game with the count.
 * The phone is set to Chinese, whose defaults are an even game (no handicap) with
 * the player as Black. Back on the analysis side, its settings start a new game (J3) of the
 * chosen size, handicap, komi and rule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class GameActivityAiTest {
    GameActivity home;

    @After
    public void stop() {
        HomeScreen.stopEngineStandin(home == null ? null : home.gameFacade);
    }

    /** The play side of the home screen's mode button: the play settings. */
    private AlertDialog playSettings() throws Exception {
        HomeScreen.useEngineStandin();
        home = HomeScreen.open();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.segmentOfGameMode.levelButton.rightButton.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The settings' OK: a new game against the engine, once the engine is ready. */
    private void start(AlertDialog settings) {
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 400 && !home.gameFacade.session.isEngineReady(); i++) {
            HomeScreen.idle();
        }
    }

    /** Holds the engine's thread until the latch is counted down. */
    private CountDownLatch holdEngineThread() {
        CountDownLatch lag = new CountDownLatch(1);
        home.gameFacade.session.engineSession.handler.post(() -> {
            try {
                lag.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return lag;
    }

    /** Waits until the game has the given number of moves. */
    private void awaitMoves(int moves) {
        for (int i = 0; i < 400 && home.gameFacade.session.getMGame().history.size() < moves; i++) {
            HomeScreen.idle();
        }
        assertEquals(moves, home.gameFacade.session.getMGame().history.size());
    }

    /** The colour a view is drawn in at its top left corner. */
    private static int corner(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(2, 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playSettingsStartAGameTheAiAnswers() throws Exception {
        start(playSettings());
        assertTrue(home.gameFacade.session.isModeOne());
        // with the time limit off the player's clock is not counted: it does not say the time is over
        TextView playerClock = home.findViewById(R.id.tv_time_black);
        String unlimited = home.getString(R.string.time_display_unlimited);
        for (int i = 0; i < 40 && !unlimited.contentEquals(playerClock.getText()); i++) {
            HomeScreen.idle();
        }
        assertEquals(unlimited, playerClock.getText().toString());
        // the mode button shows its chosen side (play) apart from the other
        assertNotEquals(corner(home.segmentOfGameMode.levelButton.leftButton), corner(home.segmentOfGameMode.levelButton.rightButton));
        assertEquals(1, home.gameFacade.session.gameConfig.mPlayModeConfig.mPlayerColor);

        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        for (int i = 0; i < 400 && home.gameFacade.session.getMGame().history.size() < 2; i++) {
            HomeScreen.idle();
        }
        assertEquals(2, home.gameFacade.session.getMGame().history.size());
        assertEquals(-1, home.gameFacade.session.getMGame().lastMove().candidate.color);
        // the engine's candidates show on the board only once the hint button is pressed
        View heatMap = home.findViewById(R.id.heatmap);
        assertEquals(View.GONE, heatMap.getVisibility());
        home.findViewById(R.id.btn_hint).performClick();
        assertEquals(View.VISIBLE, heatMap.getVisibility());

        // the robot button: the engine finds the player's move and plays it, and the AI answers
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_play).performClick();
        for (int i = 0; i < 400 && home.gameFacade.session.getMGame().history.size() < 4; i++) {
            HomeScreen.idle();
        }
        assertEquals(4, home.gameFacade.session.getMGame().history.size());
        assertEquals("", home.gameFacade.session.getMSgfGame().getProperty("RE"));

        // the player resigns: White wins, and the result says Black resigned
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // in play the toolbar shows resign, and the analysis switch is hidden
        assertTrue(home.findViewById(R.id.btn_resign).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.switch_no_chinese).getVisibility());
        home.findViewById(R.id.btn_resign).performClick();
        HomeScreen.idle();
        assertEquals("W+R", home.gameFacade.session.getMSgfGame().getProperty("RE"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TextViews.contain(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.black_resigns)));

    }

    // the game type AI self-play (GameConfig's fourth type): the AI plays both sides
    @Test
    public void aiSelfPlayPlaysBothSides() throws Exception {
        AlertDialog settings = playSettings();
        Spinner gameType = settings.findViewById(R.id.sp_guide_n);
        for (int position = 0; position < gameType.getCount(); position++) {
            if ("AI自对弈".equals(gameType.getItemAtPosition(position))) gameType.setSelection(position);
        }
        start(settings);
        // the player plays Black, yet the AI plays Black's move and White's answer
        for (int i = 0; i < 1000 && home.gameFacade.session.getMGame().history.size() < 2; i++) {
            HomeScreen.idle();
        }
        assertTrue(home.gameFacade.session.getMGame().history.size() >= 2);
    }

    // Pondering, the engine analyses the player's position; when its thread lags behind the robot's
    // move, a line of that position coming in late is not taken for the AI's candidates (it
    // chose a point on the board and never answered), and the AI answers
    @Test
    public void theAiAnswersTheRobotsMoveWhileAnEarlierLineComesInLate() throws Exception {
        AlertDialog settings = playSettings();
        ((Spinner) settings.findViewById(R.id.sp_color)).setSelection(0);
        ((SwitchButton) settings.findViewById(R.id.sb_pondering)).setChecked(true);
        start(settings);
        for (int i = 0; i < 400 && home.gameFacade.session.getMGame().history.size() < 1; i++) {
            HomeScreen.idle();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CountDownLatch lag = holdEngineThread();
        home.findViewById(R.id.btn_play).performClick();
        for (int i = 0; i < 400 && home.gameFacade.session.getMGame().history.size() < 2; i++) {
            HomeScreen.idle();
        }
        // the line's best move is the AI's first stone (the stand-in's first choice)
        home.gameFacade.session.engineSession.cache.onLine("info move D16 visits 500 winrate 0.5 prior 0.5 lcb 0.5 order 0 pv D16");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        lag.countDown();
        for (int i = 0; i < 400 && home.gameFacade.session.getMGame().history.size() < 3; i++) {
            HomeScreen.idle();
        }
        assertEquals(3, home.gameFacade.session.getMGame().history.size());
    }

    // A timed game at 3 dan: a line of the AI's previous position (its own stone, now on the board)
    // that comes in before the engine's thread has reached the new position is not the AI's answer
    @Test
    public void theAiAnswersATimedGameWhenALineOfItsPreviousPositionComesInLate() throws Exception {
        AlertDialog settings = playSettings();
        ((Spinner) settings.findViewById(R.id.sp_level)).setSelection(6);
        settings.findViewById(R.id.btn_thinking_time).performClick();
        AlertDialog limits = (AlertDialog) ShadowDialog.getLatestDialog();
        ((PlusMinusEditText) limits.findViewById(R.id.pm_think_time)).setNumber(3);
        ((PlusMinusEditText) limits.findViewById(R.id.pm_min_play_interval)).setNumber(1);
        limits.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((SwitchButton) settings.findViewById(R.id.sb_time_limit)).setChecked(true);
        ((PlusMinusEditText) settings.findViewById(R.id.et_main_time)).setNumber(1);
        ((PlusMinusEditText) settings.findViewById(R.id.et_byoyomi_time)).setNumber(20);
        ((PlusMinusEditText) settings.findViewById(R.id.et_byoyomi_count)).setNumber(3);
        start(settings);
        GameSession session = home.gameFacade.session;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        awaitMoves(2);
        CountDownLatch lag = holdEngineThread();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.gameFacade.onIntersectionClick(new BoardPoint(15, 15));
        home.gameFacade.onIntersectionClick(new BoardPoint(15, 15));
        // the line's best move is the AI's first stone (the stand-in's answer to D16)
        session.engineSession.cache.onLine("info move E16 visits 500 winrate 0.5 prior 0.5 lcb 0.5 order 0 pv E16");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        lag.countDown();
        awaitMoves(4);
    }

    // Playing White, the AI opens the game, and a new game from the mode bar's menu too; the duel
    // started from there goes back to analysis (its switch, no resign)
    @Test
    public void theAiOpensEachNewGameWhenThePlayerIsWhite() throws Exception {
        AlertDialog settings = playSettings();
        ((Spinner) settings.findViewById(R.id.sp_color)).setSelection(0);
        start(settings);
        for (int i = 0; i < 400 && home.gameFacade.session.getMGame().history.size() < 1; i++) {
            HomeScreen.idle();
        }
        assertEquals(1, home.gameFacade.session.getMGame().history.size());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.label_obtain_intro).performClick();
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(home.getString(R.string.new_game), menu.getItemAtPosition(0));
        menu.performItemClick(null, 0, 0);
        for (int i = 0; i < 400 && home.gameFacade.session.getMGame().history.size() != 1; i++) {
            HomeScreen.idle();
        }
        assertEquals(1, home.gameFacade.session.getMGame().history.size());
        assertEquals(1, home.gameFacade.session.getMGame().lastMove().candidate.color);

        // the engine duel started from play leaves the home screen in analysis, its switch shown again
        HomeScreen.menu(home, R.string.main_menu_engine_duel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        assertFalse(home.gameFacade.session.isModeOne());
        assertEquals(View.VISIBLE, home.findViewById(R.id.switch_no_chinese).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_resign).getVisibility());
        // the mode button shows analysis, so that play can be chosen again
        assertTrue(home.segmentOfGameMode.levelButton.leftButton.isSelected());
    }

    // Playing by level, the think limits are the think time and the minimum interval between moves
    // (the playouts come from the level).
    @Test
    public void thinkLimitsByLevelAreTheThinkTimeAndTheMinimumInterval() throws Exception {
        AlertDialog settings = playSettings();
        settings.findViewById(R.id.btn_thinking_time).performClick();
        AlertDialog limits = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(limits.findViewById(R.id.layout_first_playouts).isShown());
        PlusMinusEditText interval = limits.findViewById(R.id.pm_min_play_interval);
        assertTrue(interval.isShown());
        interval.setNumber(3);
        limits.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("10, 3", ((TextView) settings.findViewById(R.id.tv_thinking_time)).getText().toString());
        start(settings);
        assertEquals(3, home.gameFacade.session.gameConfig.mPlayModeConfig.mMinPlayInterval);
    }

    @Test
    public void twoPassesInPlayEndTheGameWithTheCount() throws Exception {
        HomeScreen.useEngineStandin();
        home = HomeScreen.open();
        // a game of 342 moves: Black fills the left of the board, White the right, the middle line stays empty
        StringBuilder moves = new StringBuilder();
        for (char y = 'a'; y <= 's'; y++) {
            for (char x = 'a'; x <= 'i'; x++) {
                moves.append(";B[").append(x).append(y).append("];W[").append((char) (x + 10)).append(y).append(']');
            }
        }
        File sgf = File.createTempFile("game", ".sgf");
        Files.write(sgf.toPath(), ("(;GM[1]SZ[19]KM[7.5]" + moves + ")").getBytes(StandardCharsets.UTF_8));
        HomeScreen.reopen(home, new Intent(home, GameActivity.class).setData(Uri.fromFile(sgf)), game -> game.toSgf().contains("W[ss]"));
        // play on from its end: the player passes, and in the endgame the AI passes after a pass
        HomeScreen.press(home.findViewById(R.id.btn_auto_track_next), 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.segmentOfGameMode.levelButton.rightButton.performClick();
        start((AlertDialog) ShadowDialog.getLatestDialog());
        assertTrue(home.gameFacade.session.isModeOne());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_pass).performClick();
        TextView result = home.findViewById(R.id.tv_score_result);
        for (int i = 0; i < 400 && !result.getText().toString().contains("3.25"); i++) {
            HomeScreen.idle();
        }
        assertEquals(344, home.gameFacade.session.getMGame().history.size());
        // the game is over: the score panel counts it by the rule (171 points each, 19 shared)
        assertEquals(View.VISIBLE, home.findViewById(R.id.sv_score_panel).getVisibility());
        assertEquals("中国规则：白胜 3.25 子", result.getText().toString());
        // accepted, the count is told to the quarter stone
        home.findViewById(R.id.btn_score_action).performClick();
        HomeScreen.idle();
        AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TextViews.contain(told.getWindow().getDecorView(), "白胜3.25子"));
    }

    @Test
    public void timedPlayerLosesOnTimeOnlyAfterMainTimeAndByoyomi() throws Exception {
        AlertDialog settings = playSettings();
        ((SwitchButton) settings.findViewById(R.id.sb_time_limit)).setChecked(true);
        assertTrue(settings.findViewById(R.id.ll_time_limit).isShown());
        ((PlusMinusEditText) settings.findViewById(R.id.et_main_time)).setNumber(1);
        ((PlusMinusEditText) settings.findViewById(R.id.et_byoyomi_time)).setNumber(6);
        ((PlusMinusEditText) settings.findViewById(R.id.et_byoyomi_count)).setNumber(1);
        start(settings);
        GameSession session = home.gameFacade.session;
        // the player's clock ticks once a second: the main time goes first, then the byoyomi period
        for (int i = 0; i < 200 && session.drawCount > 3; i++) {
            Thread.sleep(50);
            HomeScreen.idle();
        }
        assertEquals("", session.getMSgfGame().getProperty("RE"));
        // the info bar's clock shows what is left of the player's byoyomi period
        TextView clock = home.findViewById(R.id.tv_time_black);
        for (int i = 0; i < 20 && !clock.getText().toString().equals(Format.formatTime(session.drawCount)); i++) {
            HomeScreen.idle();
        }
        assertEquals(Format.formatTime(session.drawCount), clock.getText().toString());
        // a move with three seconds of the period left, answered by the AI: the period starts again,
        // so four and a half seconds later the player is still in it
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        for (int i = 0; i < 400 && session.getMGame().history.size() < 2; i++) {
            HomeScreen.idle();
        }
        assertEquals(2, session.getMGame().history.size());
        for (long end = System.currentTimeMillis() + 4500; System.currentTimeMillis() < end; ) {
            HomeScreen.idle();
        }
        assertEquals("", session.getMSgfGame().getProperty("RE"));
        // no move in the last period: the player (Black) loses on time
        for (int i = 0; i < 100 && session.getMSgfGame().getProperty("RE").isEmpty(); i++) {
            Thread.sleep(100);
            HomeScreen.idle();
        }
        assertEquals("W+T", session.getMSgfGame().getProperty("RE"));

        // the mode bar's new game gives the player the main time and the periods again
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.label_obtain_intro).performClick();
        ((ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; ) {
            HomeScreen.idle();
        }
        assertEquals("", session.getMSgfGame().getProperty("RE"));
    }

    @Test
    public void theAiThinkingWhenThePlayerTurnsToAnalysisPlaysNoMore() throws Exception {
        start(playSettings());
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        home.segmentOfGameMode.levelButton.leftButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100; i++) {
            HomeScreen.idle();
        }
        assertFalse(home.gameFacade.session.isModeOne());
        assertTrue(home.gameFacade.session.getMGame().history.size() < 2);
    }

    // auto-play started in analysis stops when the screen turns to play against the AI
    @Test
    public void autoPlayStopsWhenPlayIsChosen() throws Exception {
        HomeScreen.useEngineStandin();
        home = HomeScreen.open();
        for (int[] p : new int[][] {{3, 3}, {15, 15}, {3, 15}}) {
            home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
            home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
        }
        HomeScreen.press(home.findViewById(R.id.btn_auto_track_prev), 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_play).performClick();
        AlertDialog interval = (AlertDialog) ShadowDialog.getLatestDialog();
        ((PlusMinusEditText) interval.findViewById(R.id.edtPlus)).setNumber(60000);
        interval.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.gameFacade.session.isFinished);
        home.segmentOfGameMode.levelButton.rightButton.performClick();
        start((AlertDialog) ShadowDialog.getLatestDialog());
        assertTrue(home.gameFacade.session.isModeOne());
        assertFalse(home.gameFacade.session.isFinished);
    }

    @Test
    public void thePlaySettingsShowTheirValuesAndARuleBringsItsKomi() throws Exception {
        AlertDialog settings = playSettings();
        HomeScreen.idle();
        // the board size shows between its buttons; an untimed game shows no clock rows
        assertTrue(((PlusMinusEditText) settings.findViewById(R.id.et_board_size)).editText.getWidth() > 0);
        assertFalse(settings.findViewById(R.id.ll_time_limit).isShown());
        // the third rule, stone-scoring, has no komi; it has the duel's name for it (数子规则 is the
        // score panel's name of the Chinese count)
        ((Spinner) settings.findViewById(R.id.sp_rule)).setSelection(2);
        HomeScreen.idle();
        assertEquals(home.getResources().getStringArray(R.array.duel_rule_items)[2], ((Spinner) settings.findViewById(R.id.sp_rule)).getSelectedItem().toString());
        assertEquals("0.0", ((EditText) settings.findViewById(R.id.et_komi)).getText().toString());
        settings.dismiss();
    }

    @Test
    public void analysisSideStartsANewGameOfTheChosenSizeHandicapKomiAndRule() throws Exception {
        start(playSettings());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.segmentOfGameMode.levelButton.leftButton.performClick();
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        ((PlusMinusEditText) settings.findViewById(R.id.et_board_size)).setNumber(13);
        ((Spinner) settings.findViewById(R.id.sp_handicap)).setSelection(2);
        ((Spinner) settings.findViewById(R.id.sp_rule)).setSelection(1);
        ((EditText) settings.findViewById(R.id.et_komi)).setText("0.5");
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameSession session = home.gameFacade.session;
        for (int i = 0; i < 100 && session.getMGame().boardSize != 13; i++) {
            HomeScreen.idle();
        }
        assertFalse(session.isModeOne());
        assertEquals(13, session.getMGame().boardSize);
        // the second handicap entry is three stones, set on the board, and White plays first
        assertEquals(3, session.getMSgfGame().getHandicap());
        assertEquals(3, session.getMGame().getStones().size());
        assertEquals(-1, session.getMGame().nextPlayerColor());
        assertEquals(0.5f, session.getMSgfGame().getKomi(), 0f);
        assertEquals("japanese", session.getMSgfGame().getProperty("RU"));
        // the options then show the game's handicap, and its komi, not the rule's usual one
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_main_obtain).performClick();
        HomeScreen.idle();
        settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, ((Spinner) settings.findViewById(R.id.sp_handicap)).getSelectedItemPosition());
        assertEquals("0.5", ((EditText) settings.findViewById(R.id.et_komi)).getText().toString());
        settings.dismiss();
        // the mode panel's new-game button asks for a new game of this mode: analysis, no colour to pick
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.iv_game_mode).performClick();
        HomeScreen.idle();
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.sp_color));
    }
}
