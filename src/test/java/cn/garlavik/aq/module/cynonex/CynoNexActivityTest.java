package cn.garlavik.aq.module.cynonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.module.game.HomeScreen;
import sgf.SgfGame;
import sgf.SgfNode2;

/** The engine duel (J17): the duel settings start the duel screen, whose switch has the two stand-in engines play each other; back saves the game and opens it on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CynoNexActivityTest {
    GameActivity home;
    CynoNexActivity duel;

    @After
    public void stop() {
        HomeScreen.stopEngineStandin(home == null ? null : home.gameFacade, duel == null ? null : duel.gameFacade);
    }

    @Test
    public void twoEnginesPlayEachOther() throws Exception {
        HomeScreen.useEngineStandin();
        home = HomeScreen.open();
        // the main menu's duel item shows the duel settings
        HomeScreen.menu(home, R.string.main_menu_engine_duel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CynoNexActivity.class.getName(), intent.getComponent().getClassName());

        duel = Robolectric.buildActivity(CynoNexActivity.class, intent).setup().visible().get();
        duel.findViewById(R.id.switch_engines).performClick();
        SgfGame game = null;
        for (int i = 0; i < 600 && (game == null || game.mainlineMoves < 2); i++) {
            HomeScreen.idle();
            game = duel.gameFacade.session.boardView;
        }
        // black's engine opened, white's answered
        assertTrue(game.mainlineMoves >= 2);
        SgfNode2 first = game.root.getNextNode();
        assertTrue(first.getProperty("B") != null && first.getProperty("B").length() == 2);
        assertTrue(first.getNextNode().getProperty("W") != null && first.getNextNode().getProperty("W").length() == 2);

        // stopped, then back: the game is saved and opened on the home screen
        duel.findViewById(R.id.switch_engines).performClick();
        HomeScreen.idle();
        String firstMove = first.getProperty("B");
        duel.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        Intent open = Shadows.shadowOf(duel).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), open.getComponent().getClassName());
        SgfGame opened = HomeScreen.reopen(home, open, saved -> saved.mainlineMoves >= 2);
        assertTrue(opened.mainlineMoves >= 2);
        assertEquals(firstMove, opened.root.getNextNode().getProperty("B"));
    }
}
