package cn.garlavik.aq.module.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.guess.FavoriteManager;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.game.HomeScreen;

import go.engine.BoardPoint;

import network.SiteAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.PuzzleServer;

// J15 guess the next move: the main menu's guess item opens the guess screen, which asks the puzzle
// server for a puzzle of the chosen level and judges a tap on the right point correct; its options
// keep the puzzle among the favourites, or take it off, and open the favourites
@RunWith(RobolectricTestRunner.class)
public class GuessNextActivityTest {

    private static void option(GuessNextActivity activity, int position) {
        activity.findViewById(R.id.optionsBtn).performClick();
        ListView options = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.performItemClick(null, position, position);
        HomeScreen.idle();
    }

    @Test
    public void loadsAPuzzleAndJudgesTheGuess() throws Exception {
        try (PuzzleServer server = new PuzzleServer("(;SZ[19];B[pd];W[dp];B[pp];W[dd];B[fq];W[cn])")) {
            System.setProperty(SiteAddress.PROPERTY, server.base);
            Intent open = HomeScreen.menu(HomeScreen.open(), R.string.main_menu_guess_next);
            GuessNextActivity activity = Robolectric.buildActivity(GuessNextActivity.class, open).setup().get();
            for (int i = 0; i < 200 && activity.segmentOfToolbar.currentGame == null; i++) {
                HomeScreen.idle();
            }
            TextView commentary = activity.findViewById(R.id.commentaryView);
            int pla = activity.segmentOfToolbar.currentGame.getPla();
            assertEquals(activity.getString(pla == 1 ? R.string.turn_black : R.string.turn_white), commentary.getText().toString());

            int move = activity.segmentOfToolbar.currentGame.getCorrectNetMoves()[0];
            activity.gameFacade.onIntersectionClick(new BoardPoint(move % 19, 19 - move / 19 - 1));
            HomeScreen.idle();
            assertEquals(activity.getString(R.string.guess_correct_move), commentary.getText().toString());

            option(activity, 0);
            assertTrue(FavoriteManager.favorites.contains(activity.segmentOfToolbar.currentGame));
            option(activity, 0);
            assertFalse(FavoriteManager.favorites.contains(activity.segmentOfToolbar.currentGame));
            option(activity, 1);
            assertEquals(GuessCollectActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty(SiteAddress.PROPERTY);
        }
    }
}
