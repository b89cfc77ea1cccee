package cn.garlavik.aq.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.variation.VariationActivity;
import cn.garlavik.aq.view.WinrateChart;
import cn.garlavik.lib.go.board.BoardView;
import cn.garlavik.lib.go.view.HeatMapView;

import com.github.mikephil.charting.data.Entry;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import go.engine.BoardPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;
import sgf.SgfFiles;
import sgf.SgfNode2;

/** Analysing on the home screen (J5): the analysis switch starts the engine, its candidates are shown, and a candidate's line opens on the variation screen, where a move is added before going back; the toolbar's variation button opens the current position there; an engine that fails is reported; the trend charts follow the current line. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityAnalyseTest {
    GameActivity home;

    @After
    public void stop() {
        HomeScreen.stopEngineStandin(home == null ? null : home.gameFacade);
    }

    @Test
    public void analysisSwitchShowsTheEnginesCandidates() throws Exception {
        HomeScreen.useEngineStandin();
        home = HomeScreen.open();

        SwitchButton analysis = home.findViewById(R.id.switch_no_chinese);
        // back on the engine's loading dialog gives the start up: the switch goes off
        analysis.performClick();
        ShadowDialog.getLatestDialog().cancel();
        HomeScreen.idle();
        assertTrue(!analysis.isChecked());
        analysis.performClick();
        HeatMapView heatMap = home.findViewById(R.id.heatmap);
        for (int i = 0; i < 400 && heatMap.getHighlightPosition() < 0; i++) {
            HomeScreen.idle();
        }
        assertTrue(home.gameFacade.session.engineSession.analysing.get());
        // the stand-in engine's best move on the empty 19x19 board is D16, the point (3, 3)
        assertEquals(3 * 19 + 3, heatMap.getHighlightPosition());
        assertEquals(View.VISIBLE, heatMap.getVisibility());
        assertTrue(home.segmentOfVariation.variationTree.size() > 1);
        // the info bar's winrate bar shows the engine's winrate of the position
        HomeScreen.idle();
        View bar = home.findViewById(R.id.winrate_bar);
        assertTrue(TextViews.contain(bar, "%"));

        // the variations tab: a candidate's row opens its line on the variation screen
        ViewPager pager = home.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        HomeScreen.idle();
        RecyclerView variations = pager.getChildAt(2).findViewById(R.id.list);
        variations.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        variations.layout(0, 0, 320, 1200);
        variations.getChildAt(1).performClick();
        HomeScreen.idle();
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(VariationActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(101, opened.requestCode);

        // a move added on the variation's own board (tap, tap again), then back to the home screen
        VariationActivity variation = Robolectric.buildActivity(VariationActivity.class, opened.intent).setup().visible().get();
        BoardView board = variation.findViewById(R.id.board);
        SgfNode2 line = variation.getCurrentNode();
        HomeScreen.tap(board, 18, 18);
        HomeScreen.tap(board, 18, 18);
        SgfNode2 added = variation.getCurrentNode();
        assertEquals(line, added.getParent());
        assertEquals(SgfNode2.pointToString(new int[] {18, 18}), added.getProperty(added.isBlack() ? "B" : "W"));
        variation.findViewById(R.id.back).performClick();
        assertTrue(variation.isFinishing());

        // switched off, the engine stays quiet as the game goes on
        analysis.performClick();
        HomeScreen.tap(home.findViewById(R.id.board), 15, 15);
        HomeScreen.tap(home.findViewById(R.id.board), 15, 15);
        for (int i = 0; i < 5; i++) {
            HomeScreen.idle();
        }
        assertFalse(home.gameFacade.session.engineSession.analysing.get());
        // and the last position's candidates are gone from the heat map and the variations tab
        assertEquals(-1, heatMap.getHighlightPosition());
        assertTrue(home.segmentOfVariation.variationTree.size() <= 1);
    }

    @Test
    public void aHandicapGamesCandidatesAreWhitesMoves() throws Exception {
        HomeScreen.useEngineStandin();
        home = HomeScreen.open();
        // candidates stored with the game, shown with no engine running, are White's too
        home.runOnUiThread(() -> home.gameFacade.loadSgfGame(SgfFiles.parse("(;GM[1]SZ[19]HA[2]AB[pd][dp]"
                + "AQ[info move K10 visits 10 winrate 0.6 scoreMean 1 scoreLead 1 prior 0.5 lcb 0.5 order 0 pv K10 D16 ])"), 0));
        HomeScreen.idle();
        assertEquals(-1, ((AnalyseMove) home.segmentOfVariation.variationTree.get(0)).mColor);
        home.runOnUiThread(() -> home.gameFacade.loadSgfGame(SgfFiles.parse("(;GM[1]SZ[19]HA[2])"), 0));
        HomeScreen.idle();
        ((SwitchButton) home.findViewById(R.id.switch_no_chinese)).performClick();
        for (int i = 0; i < 400 && home.segmentOfVariation.variationTree.size() < 2; i++) {
            HomeScreen.idle();
        }
        // White plays first after the handicap stones: the lines a candidate opens start with White
        assertEquals(-1, ((AnalyseMove) home.segmentOfVariation.variationTree.get(0)).mColor);
    }

    // the board's pane made lower than it is wide: the heat map still lies on the board's points
    @Test
    public void theHeatMapLiesOnTheBoardWhenItsPaneIsShort() {
        home = HomeScreen.open();
        BoardView board = home.findViewById(R.id.board);
        home.splitView.setPrimaryContentSize(board.getWidth() / 2);
        HomeScreen.idle();
        HeatMapView heatMap = home.findViewById(R.id.heatmap);
        assertTrue(board.getHeight() < board.getWidth());
        assertEquals(board.getLeft() + board.pointX(0), heatMap.getLeft() + heatMap.mMargin, 1f);
    }

    // the engine is told the game's size and komi: the game keeps them
    @Test
    public void analysisKeepsTheGamesSizeAndKomi() throws Exception {
        HomeScreen.useEngineStandin();
        home = HomeScreen.open();
        home.runOnUiThread(() -> home.gameFacade.loadSgfGame(SgfFiles.parse("(;GM[1]SZ[9]KM[6.5])"), 0));
        HomeScreen.idle();
        ((SwitchButton) home.findViewById(R.id.switch_no_chinese)).performClick();
        for (int i = 0; i < 400 && home.segmentOfVariation.variationTree.size() < 2; i++) {
            HomeScreen.idle();
        }
        assertEquals(9, home.gameFacade.session.getMSgfGame().getBoardSize());
        assertEquals(6.5f, home.gameFacade.session.getMSgfGame().getKomi(), 0f);
        assertTrue(home.segmentOfVariation.variationTree.size() > 1);
    }

    // an engine the app runs only on 19x19 (the local accelerated KataGo) is refused on a 9x9 game, as the new-game dialog refuses it
    @Test
    public void aNineteenOnlyEngineIsRefusedOnASmallerBoard() throws Exception {
        HomeScreen.useEngineStandin();
        home = HomeScreen.open();
        LocalKataConfig accelerated = new LocalKataConfig();
        accelerated.mEngine = 1;
        home.gameFacade.getGameConfig().mAnalyseModeConfig.mAnalyseEngineConfig = accelerated;
        home.runOnUiThread(() -> home.gameFacade.loadSgfGame(SgfFiles.parse("(;GM[1]SZ[9])"), 0));
        HomeScreen.idle();
        SwitchButton analysis = home.findViewById(R.id.switch_no_chinese);
        analysis.performClick();
        HomeScreen.idle();
        assertEquals(home.getString(R.string.toast_feature_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(analysis.isChecked());
    }

    @Test
    public void toolbarsVariationButtonOpensTheCurrentPositionToTryMovesOn() {
        home = HomeScreen.open();
        HomeScreen.tap(home.findViewById(R.id.board), 3, 3);
        HomeScreen.tap(home.findViewById(R.id.board), 3, 3);
        // the button takes no click in the half second after the last one (the clock starts near 0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_variation).performClick();
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(VariationActivity.class.getName(), opened.intent.getComponent().getClassName());

        // the position is set up as stones on the variation board, under the screen's title
        VariationActivity variation = Robolectric.buildActivity(VariationActivity.class, opened.intent).setup().visible().get();
        assertEquals(home.getString(R.string.variation_from_position), ((TextView) variation.findViewById(R.id.title)).getText().toString());
        // the title bar's share and help buttons sit apart from back, on the screen
        HomeScreen.idle();
        assertTrue(variation.findViewById(R.id.menu).getLeft() >= variation.findViewById(R.id.back).getRight());
        assertTrue(variation.findViewById(R.id.help).getLeft() >= variation.findViewById(R.id.back).getRight());
        BoardView board = variation.findViewById(R.id.board);
        assertEquals(1, board.getStone(3, 3).color);
        // the button that goes to the branch's end shows fast-forward
        assertEquals(android.R.drawable.ic_media_ff, Shadows.shadowOf(((android.widget.ImageView) variation.findViewById(R.id.pass)).getDrawable()).getCreatedFromResId());
        // a tap off the grid is let pass; a move tried there is marked as the last one
        HomeScreen.tap(board, -1, -1);
        HomeScreen.tap(board, 15, 15);
        HomeScreen.tap(board, 15, 15);
        assertEquals(board.getStone(15, 15), board.highlightStone);
        // after Black's move at home, White plays first on the variation board
        assertEquals(-1, board.getStone(15, 15).color);

        // at the start of a handicap game too, White plays first there as at home
        home.runOnUiThread(() -> home.gameFacade.loadSgfGame(SgfFiles.parse("(;GM[1]SZ[19]HA[2]AB[pd][dp])"), 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_variation).performClick();
        variation = Robolectric.buildActivity(VariationActivity.class, Shadows.shadowOf(home).getNextStartedActivityForResult().intent).setup().visible().get();
        board = variation.findViewById(R.id.board);
        HomeScreen.tap(board, 15, 15);
        HomeScreen.tap(board, 15, 15);
        assertEquals(-1, board.getStone(15, 15).color);
    }

    @Test
    public void engineThatCannotLoadItsModelIsReportedAndTheSwitchGoesOff() throws Exception {
        HomeScreen.useEngineStandin();
        File engine = new File("target/failing-engine.sh");
        String error = "terminating with uncaught exception of type StringError: Error loading or parsing model file";
        Files.write(engine.toPath(), ("#!/bin/sh\necho '" + error + "'\necho '" + error + "' >&2\nsleep 5\n").getBytes(StandardCharsets.UTF_8));
        engine.setExecutable(true);
        System.setProperty("gtp.engine", engine.getAbsolutePath());
        home = HomeScreen.open();

        SwitchButton analysis = home.findViewById(R.id.switch_no_chinese);
        analysis.performClick();
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || !TextViews.contain(ShadowDialog.getLatestDialog().getWindow().getDecorView(), error)); i++) {
            HomeScreen.idle();
        }
        // the engine's log line, under the title of an engine that failed to start
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TextViews.contain(dialog, error));
        assertTrue(TextViews.contain(dialog, home.getString(R.string.engine_start_failed_title)));
        assertTrue(!analysis.isChecked());
    }

    @Test
    public void theWinrateBarShowsNoSwingOverABlackPass() throws Exception {
        home = HomeScreen.open();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.btn_pass).performClick();
        home.gameFacade.onIntersectionClick(new BoardPoint(15, 15));
        home.gameFacade.onIntersectionClick(new BoardPoint(15, 15));
        SgfNode2 pass = home.gameFacade.session.getMSgfGame().root.getNextNode();
        SgfNode2 white = pass.getNextNode();
        // Black's pass leaves Black at 40%, White's move keeps White at 60%: nothing changed
        pass.setScore(0.4f);
        white.setScore(0.6f);
        home.gameFacade.goToNode(pass);
        home.gameFacade.goToNode(white);
        HomeScreen.idle();
        assertEquals(View.GONE, home.findViewById(R.id.winrate_progress_mask).getVisibility());
    }

    @Test
    public void trendChartsShowEachSidesWinrateAndLeadAlongTheCurrentLine() throws Exception {
        home = HomeScreen.open();
        for (int[] p : new int[][] {{3, 3}, {15, 15}}) {
            home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
            home.gameFacade.onIntersectionClick(new BoardPoint(p[0], p[1]));
        }
        // each position's figures are those of the side that moved last: White before the first move
        sgf.SgfGame game = home.gameFacade.session.getMSgfGame();
        SgfNode2 black = game.root.getNextNode();
        SgfNode2 white = black.getNextNode();
        game.setScore(0.55f);
        game.setLeftScore(1f);
        black.setScore(0.6f);
        black.setLeftScore(2f);
        white.setScore(0.7f);
        white.setLeftScore(3f);
        home.gameFacade.goToNode(black);
        HomeScreen.idle();
        WinrateChart winrate = home.segmentOfTrend.chartOfWinrate;
        assertEquals(Arrays.asList(45f, 60f, 30f), ys(winrate.blackEntries));
        assertEquals(Arrays.asList(-1f, 2f, -3f), ys(home.segmentOfTrend.chartOfLead.blackLeadEntries));

        // a branch from the root: the charts follow it
        home.gameFacade.goToNode(game.root);
        home.gameFacade.onIntersectionClick(new BoardPoint(15, 3));
        home.gameFacade.onIntersectionClick(new BoardPoint(15, 3));
        SgfNode2 branch = home.gameFacade.session.getMSgfNode();
        branch.setScore(0.4f);
        home.gameFacade.goToNode(game.root);
        home.gameFacade.goToNode(branch);
        HomeScreen.idle();
        assertEquals(Arrays.asList(game.root, branch), winrate.gameNodes);

        // the panel's choices: the winrate chart alone at first, White's lines alone, then the lead chart alone
        assertEquals(View.GONE, home.segmentOfTrend.chartOfLead.getVisibility());
        home.findViewById(R.id.rb_chart_white).performClick();
        assertFalse(winrate.blackDataSet.isVisible());
        assertTrue(winrate.whiteDataSet.isVisible());
        home.findViewById(R.id.rb_chart_lead).performClick();
        assertEquals(View.GONE, winrate.getVisibility());
        assertEquals(View.VISIBLE, home.segmentOfTrend.chartOfLead.getVisibility());
    }

    // on a phone-sized screen the trend page's chart fits its page under the choices
    @Test
    @Config(qualifiers = "+w411dp-h891dp-xxhdpi")
    public void theTrendChartFitsItsPageOnAPhone() {
        home = HomeScreen.open();
        View chart = home.segmentOfTrend.chartOfWinrate;
        View page = (View) chart.getParent();
        assertTrue(page.getHeight() > 0 && chart.getHeight() > 0);
        assertTrue(chart.getBottom() + " > " + page.getHeight(), chart.getBottom() <= page.getHeight());
    }

    private static List<Float> ys(List<Entry> entries) {
        List<Float> ys = new ArrayList<>();
        for (Entry entry : entries) {
            ys.add((float) Math.round(entry.getY() * 100) / 100);
        }
        return ys;
    }
}
