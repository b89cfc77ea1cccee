package cn.garlavik.aq.module.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.guess.FavoriteManager;

import cn.garlavik.lib.go.board.BoardView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.variation.VariationActivity;
import cn.garlavik.aq.module.game.HomeScreen;

import go.engine.BoardPoint;

import network.SiteAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

import standin.PuzzleServer;

// J15 guess the next move: the main menu's guess item opens the guess screen, which asks the puzzle
// server for a puzzle of the chosen level and judges a tap on the right point correct (a wrong one
// gets no verdict); its options keep the puzzle among the favourites, which the collection lists
@RunWith(RobolectricTestRunner.class)
public class GuessNextActivityTest {

    /** Taps the point twice on the board: the first tap marks it, the second plays it. */
    private static void play(BoardView board, BoardPoint point) {
        HomeScreen.tap(board, point.x, point.y);
        HomeScreen.tap(board, point.x, point.y);
    }

    private static void option(GuessNextActivity activity, int position) {
        activity.findViewById(R.id.optionsBtn).performClick();
        ListView options = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.performItemClick(null, position, position);
        HomeScreen.idle();
    }

    /** The guess screen from the home screen's menu, with a puzzle of the server loaded. */
    private static GuessNextActivity openGuess(PuzzleServer server) {
        System.setProperty(SiteAddress.PROPERTY, server.base);
        Intent open = HomeScreen.menu(HomeScreen.open(), R.string.main_menu_guess_next);
        GuessNextActivity activity = Robolectric.buildActivity(GuessNextActivity.class, open).setup().get();
        for (int i = 0; i < 200 && activity.segmentOfToolbar.currentGame == null; i++) {
            HomeScreen.idle();
        }
        return activity;
    }

    @Test
    public void loadsAPuzzleAndJudgesTheGuess() throws Exception {
        try (PuzzleServer server = new PuzzleServer("(;SZ[19];B[pd];W[dp];B[pp];W[dd];B[fq];W[cn])")) {
            GuessNextActivity activity = openGuess(server);
            TextView commentary = activity.findViewById(R.id.commentaryView);
            int pla = activity.segmentOfToolbar.currentGame.getPla();
            assertEquals(activity.getString(pla == 1 ? R.string.turn_black : R.string.turn_white), commentary.getText().toString());

            // a tap off the grid is let pass; a wrong guess gets no verdict; back, and the right one is judged correct
            // and marked as the last move
            int move = activity.segmentOfToolbar.currentGame.getCorrectNetMoves()[0];
            BoardPoint right = new BoardPoint(move % 19, 19 - move / 19 - 1);
            BoardView board = activity.findViewById(R.id.boardView);
            HomeScreen.tap(board, -1, -1);
            play(board, new BoardPoint(right.x == 9 ? 10 : 9, 9));
            assertEquals("", commentary.getText().toString());
            HomeScreen.press(activity.findViewById(R.id.prevBtn), 0);
            play(board, right);
            assertEquals(activity.getString(R.string.guess_correct_move), commentary.getText().toString());
            assertEquals(board.getStone(right.x, right.y), board.highlightStone);

            // kept among the favourites, and listed in the collection
            option(activity, 0);
            assertTrue(FavoriteManager.favorites.contains(activity.segmentOfToolbar.currentGame));
            // the options' second item names the favourites it opens
            activity.findViewById(R.id.optionsBtn).performClick();
            ListView options = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals("我的收藏", String.valueOf(options.getItemAtPosition(1)));
            options.performItemClick(null, 1, 1);
            HomeScreen.idle();
            Intent collection = Shadows.shadowOf(activity).getNextStartedActivity();
            GuessCollectActivity collect = Robolectric.buildActivity(GuessCollectActivity.class, collection).setup().get();
            RecyclerView list = collect.findViewById(R.id.recycler);
            HomeScreen.idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            assertEquals(1, list.getChildCount());
        } finally {
            FavoriteManager.favorites.clear();
            System.clearProperty(SiteAddress.PROPERTY);
        }
    }

    // the pro's line opens on the variation screen, where the puzzle's side to move plays first from its start
    @Test
    public void thePuzzlesLineOpensWithItsSideToMoveFirst() throws Exception {
        // Black plays every move, so each puzzle has Black to move
        try (PuzzleServer server = new PuzzleServer("(;SZ[19];B[pd];B[dp];B[pp];B[dd])")) {
            GuessNextActivity activity = openGuess(server);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            activity.findViewById(R.id.shareVariationBtn).performClick();
            Intent line = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
            VariationActivity variation = Robolectric.buildActivity(VariationActivity.class, line).setup().visible().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            variation.findViewById(R.id.first).performClick();
            BoardView board = variation.findViewById(R.id.board);
            play(board, new BoardPoint(9, 9));
            assertEquals(1, board.getStone(9, 9).color);
        } finally {
            System.clearProperty(SiteAddress.PROPERTY);
        }
    }
}
