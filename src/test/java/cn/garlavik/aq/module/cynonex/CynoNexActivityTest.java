package cn.garlavik.aq.module.cynonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import app.cynonex.TabPagerAdapter;
import app.main.EngineDialogHelper;
import app.util2.CacheStore;
import cn.garlavik.aq.module.common.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.garlavik.aq.R;
import cn.garlavik.lib.go.view.HeatMapView;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.module.game.HomeScreen;
import cn.garlavik.aq.module.game.TextViews;
import java.io.File;

import sgf.SgfGame;
import sgf.SgfNode2;

/** The engine duel (J17): the duel settings start the duel screen, where the two stand-in engines play each other from the start (its switch on) (the bar names them, the heat map and the variations tab show their candidates); back saves the game and opens it on the home screen; an engine that cannot start is reported. */
@RunWith(RobolectricTestRunner.class)
public class CynoNexActivityTest {
    GameActivity home;
    CynoNexActivity duel;

    @After
    public void stop() {
        HomeScreen.stopEngineStandin(home == null ? null : home.gameFacade, duel == null ? null : duel.gameFacade);
    }

    private void openDuel(int whiteStyle, int handicap) {
        home = HomeScreen.open();
        // the main menu's duel item shows the duel settings
        HomeScreen.menu(home, R.string.main_menu_engine_duel);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) settings.findViewById(R.id.white_style)).setSelection(whiteStyle);
        ((Spinner) settings.findViewById(R.id.handicap)).setSelection(handicap);
        ((android.widget.EditText) settings.findViewById(R.id.komi)).setText("6.5");
        // White's think limits, set in their own dialog
        settings.findViewById(R.id.white_play_speed_setting).performClick();
        HomeScreen.idle();
        AlertDialog limits = (AlertDialog) ShadowDialog.getLatestDialog();
        ((cn.garlavik.aq.view.PlusMinusEditText) limits.findViewById(R.id.pm_think_time)).setNumber(7);
        limits.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CynoNexActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, ((CynoNexConfig) intent.getSerializableExtra("KEY_ENGINES_DUEL_CONFIG")).getWhiteMaxThinkTime());
        duel = Robolectric.buildActivity(CynoNexActivity.class, intent).setup().visible().get();
    }

    @Test
    public void twoEnginesPlayEachOther() throws Exception {
        HomeScreen.useEngineStandin();
        openDuel(1, 0);
        SgfGame game = null;
        for (int i = 0; i < 600 && (game == null || game.mainlineMoves < 2); i++) {
            HomeScreen.idle();
            game = duel.gameFacade.session.boardView;
        }
        // its title bar's settings button shows a settings icon
        assertEquals(android.R.drawable.ic_menu_preferences, Shadows.shadowOf(((android.widget.ImageView) duel.findViewById(R.id.btn_edit)).getDrawable()).getCreatedFromResId());
        // the duel starts with its game, its switch on: black's engine opened, white's answered
        assertTrue(((CompoundButton) duel.findViewById(R.id.switch_engines)).isChecked());
        assertTrue(game.mainlineMoves >= 2);
        // the winrate bar follows the engines' winrates as they come
        android.widget.ProgressBar bar = duel.findViewById(R.id.winrate_progress);
        for (int i = 0; i < 100 && bar.getProgress() == 50; i++) {
            HomeScreen.idle();
        }
        assertNotEquals(50, bar.getProgress());
        // a move's comment gives the visits of the position it was played from (TP) as such
        SgfNode2 second = game.root.getNextNode().getNextNode();
        assertTrue(second.getProperty("C"), second.getProperty("C").contains("白落子前计算量 "));
        // both engines are started on the duel's komi, which they answer back to it
        assertEquals(6.5f, duel.gameFacade.session.boardView.getKomi(), 0f);
        // the heat map shows the engines' candidates
        HeatMapView heatMap = duel.findViewById(R.id.heatmap);
        for (int i = 0; i < 40 && heatMap.getHighlightPosition() < 0; i++) {
            HomeScreen.idle();
        }
        assertTrue(heatMap.getHighlightPosition() >= 0);
        // and the variations tab lists them
        for (int i = 0; i < 40 && duel.segmentOfVariation.getVariationAdapter().size() == 0; i++) {
            HomeScreen.idle();
        }
        assertTrue(duel.segmentOfVariation.getVariationAdapter().size() > 0);
        // the tab titled 变化图 shows that list
        ViewPager pager = duel.findViewById(R.id.pager);
        TabPagerAdapter tabs = new TabPagerAdapter(duel);
        for (int i = 0; i < tabs.getCount(); i++) {
            TextView title = tabs.getTitleView(duel, i);
            if ("变化图".contentEquals(title.getText())) title.performClick();
        }
        assertTrue(pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.recycler) != null);
        // a candidate's line opens on the variation screen under the duel's rule
        duel.gameFacade.setRule("japanese");
        HomeScreen.idle();
        ((android.view.ViewGroup) pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.recycler)).getChildAt(0).performClick();
        HomeScreen.idle();
        cn.garlavik.aq.module.variation.VariationActivity variation = Robolectric.buildActivity(cn.garlavik.aq.module.variation.VariationActivity.class,
                Shadows.shadowOf(duel).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("japanese", variation.getController().getRule());
        duel.gameFacade.setRule("chinese");
        // the info bar names the players
        assertTrue(((TextView) duel.findViewById(R.id.tv_black_name)).getText().length() > 0);
        assertTrue(((TextView) duel.findViewById(R.id.tv_white_name)).getText().length() > 0);
        SgfNode2 first = game.root.getNextNode();
        assertTrue(first.getProperty("B") != null && first.getProperty("B").length() == 2);
        assertTrue(first.getNextNode().getProperty("W") != null && first.getNextNode().getProperty("W").length() == 2);

        // stopped, then back: the game is saved and opened on the home screen
        duel.findViewById(R.id.switch_engines).performClick();
        HomeScreen.idle();
        // the stopped side's pending move goes with the engines, which it would read
        assertTrue(duel.gameFacade.analyzer.aiMoveJob == null || duel.gameFacade.analyzer.aiMoveJob.isCancelled());
        // the side to move thinks with its own settings (White's style is 1, Black's 0)
        assertEquals(duel.gameFacade.session.getMSgfNode().isBlack() ? 1 : 0, duel.gameFacade.getGameConfig().mPlayModeConfig.mStyle);
        // on Black's move the winrate bar gives Black's winrate to Black's side
        first.setScore(0.3f);
        duel.gameFacade.goToNode(first);
        HomeScreen.idle();
        assertEquals(30, ((android.widget.ProgressBar) duel.findViewById(R.id.winrate_progress)).getProgress());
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

    // the duel that goes on from the home screen's game (its save switch) starts at that game's last move
    @Test
    public void theDuelGoesOnFromTheLastMoveOfTheSavedGame() throws Exception {
        HomeScreen.useEngineStandin();
        home = HomeScreen.open();
        for (int[] p : new int[][] {{3, 3}, {15, 15}}) {
            home.gameFacade.onIntersectionClick(new go.engine.BoardPoint(p[0], p[1]));
            home.gameFacade.onIntersectionClick(new go.engine.BoardPoint(p[0], p[1]));
        }
        HomeScreen.menu(home, R.string.main_menu_engine_duel);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CompoundButton) settings.findViewById(R.id.save_kifu_switch)).setChecked(true);
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        duel = Robolectric.buildActivity(CynoNexActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
        for (int i = 0; i < 100 && duel.gameFacade.session.getMSgfNode() == null; i++) {
            HomeScreen.idle();
        }
        assertEquals("pp", duel.gameFacade.session.getMSgfNode().getProperty("W"));
    }

    // the last duel's engines, renamed since in the engine list, are the duel's as the list has them now
    @Test
    public void theDuelTakesTheEnginesAsTheListHasThem() throws Exception {
        home = HomeScreen.open();
        Engine listed = EngineDialogHelper.engines.get(0);
        CynoNexConfig last = new CynoNexConfig();
        last.setBlackEngine(new Engine(listed.getConfig(), "Its old name", listed.isDefault(), listed.getTimestamp()));
        last.setWhiteEngine(last.getBlackEngine());
        CacheStore.writeToCache("CACHE_ENGINES_DUEL_CONFIG", last);
        HomeScreen.menu(home, R.string.main_menu_engine_duel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        CynoNexConfig started = (CynoNexConfig) Shadows.shadowOf(home).getNextStartedActivity().getSerializableExtra("KEY_ENGINES_DUEL_CONFIG");
        assertEquals(listed.getName(), started.getBlackEngine().getName());
        assertEquals(listed.getName(), started.getWhiteEngine().getName());
    }

    @Test
    public void engineThatCannotStartIsReportedAndTheSwitchGoesOff() throws Exception {
        HomeScreen.useEngineStandin();
        System.setProperty("gtp.engine", new File("target/no-such-engine").getAbsolutePath());
        // two handicap stones: White moves first, with its think time
        openDuel(0, 1);
        assertEquals(7, duel.gameFacade.getGameConfig().mPlayModeConfig.mMaxThinkTime);
        CompoundButton engines = duel.findViewById(R.id.switch_engines);
        String title = duel.getString(R.string.engine_start_failed_title);
        for (int i = 0; i < 200 && !TextViews.contain(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title); i++) {
            HomeScreen.idle();
        }
        assertTrue(TextViews.contain(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title));
        assertFalse(engines.isChecked());
    }
}
