package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.garlavik.aq.R;
import go.engine.BoardPoint;
import sgf.SgfNode2;

/**
 * Flash analysis (J9): the menu bar's flash item (its button is hidden in the first commit's menu
 * bar; its click is what runs) has the analysis engine read the whole game, and writes each
 * position's engine line, win rate and visits into the game, with a summary comment at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityFlashTest {

    @After
    public void stop() {
        HomeScreen.stopEngineStandin();
    }

    @Test
    public void flashAnalysisWritesEachMovesAnalysis() throws Exception {
        HomeScreen.useEngineStandin();
        GameActivity home = HomeScreen.open();
        // Black plays, White passes, Black plays
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        home.gameFacade.onIntersectionClick(new BoardPoint(3, 3));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_pass).performClick();
        home.gameFacade.onIntersectionClick(new BoardPoint(15, 15));
        home.gameFacade.onIntersectionClick(new BoardPoint(15, 15));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_load_file).performClick();
        HomeScreen.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 300 && progress.isShowing(); i++) {
            HomeScreen.idle();
        }
        SgfNode2 first = home.gameFacade.session.boardView.root.getNextNode();
        SgfNode2 pass = first.getNextNode();
        SgfNode2 second = pass.getNextNode();

        for (SgfNode2 move : new SgfNode2[]{first, pass, second}) {
            assertTrue(move.getProperty("AQ").startsWith("info move "));
            assertNotNull(move.getProperty("V"));
            assertNotNull(move.getProperty("TP"));
        }
        assertTrue(second.getProperty("C").contains("每步计算量"));
        // a move's winrate is its mover's: after Black's first stone, White to move leads in the stand-in's reading
        assertTrue(String.valueOf(first.getScore()), first.getScore() < 0.5f);
        // the start position's analysis is kept on the game, the root's record
        assertTrue(home.gameFacade.session.boardView.getProperty("AQ").startsWith("info move "));
        assertFalse(progress.isShowing());
    }
}
