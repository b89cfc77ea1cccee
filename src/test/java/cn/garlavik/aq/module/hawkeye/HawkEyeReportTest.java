package cn.garlavik.aq.module.hawkeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.engine2.RemoteLeelaClient;
import analyser.engine.AnalyseThread;
import cn.garlavik.aq.core.engine.leela.remote.RemoteLeelaConfig;
import kotlin.Unit;
import java.util.List;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.main.EngineDialogHelper;
import app.main.StorageDirs;
import cn.garlavik.aq.module.common.Engine;
import cn.garlavik.aq.module.game.HomeScreen;
import cn.garlavik.aq.module.game.TextViews;
import cn.garlavik.aq.R;
import cn.garlavik.aq.view.PlusMinusEditText;

// Batch review (J14): a task runs on the engine, then its row opens the report, which lists the
// problem moves and each side's figures from the engine's lines the run left on each position.
@RunWith(RobolectricTestRunner.class)
public class HawkEyeReportTest {

    private static String line(String... moves) {
        StringBuilder sb = new StringBuilder();
        for (String move : moves) {
            sb.append("info move ").append(move).append(' ');
        }
        return sb.toString().trim();
    }

    @After
    public void stop() {
        for (HawkEyeTask task : HawkEyeTaskStore.tasks) {
            task.detach();
        }
        HomeScreen.stopEngineStandin();
    }

    @Test
    public void taskRunsOnTheEngineThenOpensItsReport() throws Exception {
        HomeScreen.useEngineStandin();
        Intent open = HomeScreen.menu(HomeScreen.open(), R.string.main_menu_hawk_eye);
        // the task list's import: each picked SGF becomes a task
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HawkEyeTasksActivity tasks = Robolectric.buildActivity(HawkEyeTasksActivity.class, open).setup().get();
        String[] games = {"(;GM[1]SZ[19]HA[3]GN[Club match];W[dd])", "(;GM[1]SZ[19]KM[7.5]GN[Run];B[pd];W[dp];B[pp])"};
        for (int n = 1; n <= games.length; n++) {
            File picked = File.createTempFile("game", ".sgf");
            Files.write(picked.toPath(), games[n - 1].getBytes(StandardCharsets.UTF_8));
            tasks.findViewById(R.id.btn_more).performClick();
            HomeScreen.idle();
            ShadowActivity.IntentForResult pick = Shadows.shadowOf(tasks).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            Shadows.shadowOf(tasks).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            for (int i = 0; i < 100 && HawkEyeTaskStore.tasks.size() < n; i++) {
                HomeScreen.idle();
            }
        }
        assertEquals(2, HawkEyeTaskStore.tasks.size());

        // a new task has no engine: its button asks for one, and the dialog's start runs it
        RecyclerView list = tasks.findViewById(R.id.recycler);
        Button action = rowButton(list, "Run");
        assertEquals(tasks.getString(R.string.action_rebind), action.getText().toString());
        // its name and its button have room in the row
        View card = (View) action.getParent();
        assertTrue(card.findViewById(R.id.name).getWidth() > 0 && action.getRight() <= card.getWidth());
        // each row shows its game's board (the app's Glide module draws it)
        for (int row = 0; row < list.getChildCount(); row++) {
            assertTrue(((ImageView) list.getChildAt(row).findViewById(R.id.thumbnail)).getDrawable() instanceof BitmapDrawable);
        }
        // its two icons show what they ask for: to delete the game, to remove the task from the list
        ImageView delete = card.findViewById(R.id.play);
        assertEquals(android.R.drawable.ic_menu_delete, Shadows.shadowOf(delete.getDrawable()).getCreatedFromResId());
        delete.performClick();
        assertTrue(TextViews.contain(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(android.R.drawable.ic_menu_close_clear_cancel, Shadows.shadowOf(((ImageView) card.findViewById(R.id.menu)).getDrawable()).getCreatedFromResId());
        // a handicap game with no stones written gets all of its handicap stones
        for (HawkEyeTask t : HawkEyeTaskStore.tasks) {
            if ("Club match".equals(t.getGameName())) {
                assertEquals(3, t.getSgfGame().getProperty("AB").split(",").length);
            }
        }
        action.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((PlusMinusEditText) dialog.findViewById(R.id.let_first)).setNumber(20);
        dialog.findViewById(R.id.btn_start).performClick();
        HawkEyeTask task = null;
        for (HawkEyeTask t : HawkEyeTaskStore.tasks) {
            if ("Run".equals(t.getGameName())) {
                task = t;
            }
        }
        // paused, the task stays where it is; started again, it goes on to the end
        for (int i = 0; i < 100 && !task.isAnalysing(); i++) {
            HomeScreen.idle();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        action.performClick();
        for (int i = 0; i < 5; i++) {
            HomeScreen.idle();
        }
        float progress = task.getProgress();
        for (int i = 0; i < 20; i++) {
            HomeScreen.idle();
        }
        assertFalse(task.isAnalysed());
        assertEquals(progress, task.getProgress(), 0f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        action.performClick();
        for (int i = 0; i < 600 && !task.isAnalysed(); i++) {
            HomeScreen.idle();
        }
        assertTrue(task.isAnalysed());
        // the analysed game's last move names the engine that analysed it (written as the run ends)
        String saved = "";
        for (int i = 0; i < 100 && !saved.contains("KataGo stand-in"); i++) {
            HomeScreen.idle();
            saved = new String(Files.readAllBytes(new File(task.getFile()).toPath()), StandardCharsets.UTF_8);
        }
        assertTrue(saved, saved.contains("KataGo stand-in"));
        String viewReport = tasks.getString(R.string.action_view_report);
        for (int i = 0; i < 50 && !viewReport.contentEquals(action.getText()); i++) {
            HomeScreen.idle();
        }
        assertEquals(viewReport, action.getText().toString());

        action.performClick();
        HawkEyeReportActivity report = openReport(Shadows.shadowOf(tasks).getNextStartedActivity());
        // the stand-in engine prefers D16 in every position: each played move is a problem move
        RecyclerView mistakes = problemMoves(report);
        assertEquals(3, mistakes.getChildCount());
        assertTrue(TextViews.contain(mistakes, "Q16") && TextViews.contain(mistakes, "D4") && TextViews.contain(mistakes, "Q4"));
        assertTrue(report.segmentOfPerform.resultView.getText().toString().startsWith("黑棋：最佳手 0.0%"));
    }

    // J14: a position ends once, even when another line that meets the limits comes in before the
    // engine's thread has ended it (the first line's stop still waiting behind a slow engine)
    @Test
    public void aPositionEndsOnceWhenAnotherLineMeetsTheLimitsBeforeItsStop() throws Exception {
        HomeScreen.useEngineStandin();
        HawkEyeTasksActivity tasks = openListWith("(;GM[1]SZ[19]GN[Once];B[pd];W[dp];B[pp];W[dd])");
        rowButton(tasks.findViewById(R.id.recycler), "Once").performClick();
        // limits the engine's own lines do not meet
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.let_first, R.id.let_total, R.id.let_time}) {
            ((PlusMinusEditText) dialog.findViewById(id)).setNumber(1000000);
        }
        dialog.findViewById(R.id.btn_start).performClick();
        HawkEyeTask task = null;
        for (HawkEyeTask t : HawkEyeTaskStore.tasks) {
            if ("Once".equals(t.getGameName())) {
                task = t;
            }
        }
        for (int i = 0; i < 100 && !task.isAnalysing(); i++) {
            HomeScreen.idle();
        }
        HomeScreen.idle();
        java.lang.reflect.Field field = HawkEyeTask.class.getDeclaredField("analyser");
        field.setAccessible(true);
        AnalyseThread analyser = (AnalyseThread) field.get(task);
        java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);
        analyser.handler.post(() -> {
            try {
                slow.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        String met = line("D16 visits 2000000 winrate 0.5 scoreLead 0 order 0 pv D16");
        analyser.cache.onLine(met);
        Thread.sleep(20);
        analyser.cache.onLine(met);
        slow.countDown();
        for (int i = 0; i < 100 && !(task.getProgress() > 0 && task.isAnalysing()); i++) {
            HomeScreen.idle();
        }
        for (int i = 0; i < 10; i++) {
            HomeScreen.idle();
        }
        // the first move's position, White to play
        assertEquals(1 / 5f, task.getProgress(), 0f);
        assertEquals(-1, analyser.cache.color);
    }

    // a game saved for review (the duel's or the home screen's hawk-eye button) before the task list
    // was opened in this run joins the tasks stored before
    @Test
    public void aTaskSavedBeforeTheListIsOpenedJoinsTheStoredOnes() throws Exception {
        HomeScreen.open();
        File earlier = File.createTempFile("game", ".sgf");
        Files.write(earlier.toPath(), "(;GM[1]SZ[19]GN[Earlier];B[pd])".getBytes(StandardCharsets.UTF_8));
        File saved = File.createTempFile("game", ".sgf");
        Files.write(saved.toPath(), "(;GM[1]SZ[19]GN[Saved];B[dd])".getBytes(StandardCharsets.UTF_8));
        try {
            HawkEyeTaskStore.instance.saveTask(earlier, 1L);
            // the app starts again: no task is loaded
            HawkEyeTaskStore.tasks.clear();
            HawkEyeTaskStore.instance.saveTask(saved, 2L);
            Intent open = HomeScreen.menu(HomeScreen.open(), R.string.main_menu_hawk_eye);
            Robolectric.buildActivity(HawkEyeTasksActivity.class, open).setup().get();
            List<String> names = new ArrayList<>();
            for (HawkEyeTask task : HawkEyeTaskStore.tasks) {
                names.add(task.getGameName());
            }
            assertTrue(names.toString(), names.contains("Earlier") && names.contains("Saved"));
        } finally {
            HawkEyeTaskStore.tasks.clear();
            new File(StorageDirs.directoryFor(-11), "1").delete();
            new File(StorageDirs.directoryFor(-11), "2").delete();
        }
    }

    @Test
    public void theRebindDialogOffersTheEngineTheTaskRanOn() throws Exception {
        HawkEyeTasksActivity tasks = openListWith("(;GM[1]SZ[19]GN[Rebind];B[pd])");
        HawkEyeTask task = null;
        for (int i = 0; i < 100 && task == null; i++) {
            HomeScreen.idle();
            for (HawkEyeTask t : HawkEyeTaskStore.tasks) {
                if ("Rebind".equals(t.getGameName())) {
                    task = t;
                }
            }
        }
        // the task ran on an engine after the list's first, Leela over SSH
        RemoteLeelaConfig config = new RemoteLeelaConfig();
        config.mHost = "127.0.0.1";
        config.mUserName = "go";
        config.mCommand = "leelaz";
        Engine second = new Engine(config, "second", false, 1L);
        EngineDialogHelper.INSTANCE.getEngines().add(second);
        try {
            AnalyseThread analyser = new AnalyseThread();
            analyser.primaryEngine = new RemoteLeelaClient(config, null);
            task.attach(analyser, 1, 1, 1, false, connection -> Unit.INSTANCE, (connection, failure) -> Unit.INSTANCE);
            // no sshd answers: the task lets the engine go, as a failed connection does
            task.detach();
            rowButton(tasks.findViewById(R.id.recycler), "Rebind").performClick();
            Spinner engine = ShadowDialog.getLatestDialog().findViewById(R.id.sp_engine);
            int ranOn = EngineDialogHelper.INSTANCE.getEngines().indexOf(second);
            assertTrue(ranOn > 0);
            assertEquals(ranOn, engine.getSelectedItemPosition());
        } finally {
            EngineDialogHelper.INSTANCE.getEngines().remove(second);
        }
    }

    // The report's rules on an analysed game: a played move that loses against the best one, and a
    // best move that leaves the opponent more than the previous best, are problem moves.
    @Test
    public void reportListsTheMovesThatLost() throws Exception {
        String sgf = "(;GM[1]SZ[19]GN[Review]PB[Cho]PW[Lee]AQ[" + line(
                "Q16 visits 50 winrate 0.55 scoreMean 1 scoreLead 1 prior 0.3 lcb 0.5 order 0 pv Q16",
                "D4 visits 30 winrate 0.52 scoreMean 0.5 scoreLead 0.5 prior 0.2 lcb 0.5 order 1 pv D4") + "]"
                + ";B[pd]AQ[" + line(
                "D16 visits 50 winrate 0.5 scoreMean 0 scoreLead 0 prior 0.3 lcb 0.4 order 0 pv D16",
                "D4 visits 40 winrate 0.3 scoreMean -2 scoreLead -2 prior 0.2 lcb 0.2 order 1 pv D4") + "]"
                + ";W[dp]AQ[" + line(
                "Q4 visits 50 winrate 0.6 scoreMean 2 scoreLead 2 prior 0.3 lcb 0.5 order 0 pv Q4") + "]"
                + ";B[pp]AQ[" + line(
                "D16 visits 20 winrate 0.4 scoreMean -1 scoreLead -1 prior 0.3 lcb 0.3 order 0 pv D16") + "])";
        File file = new File(StorageDirs.directoryFor(6), "review_1.sgf");
        Files.write(file.toPath(), sgf.getBytes(StandardCharsets.UTF_8));

        HawkEyeReportActivity report = openReport(new Intent(RuntimeEnvironment.getApplication(), HawkEyeReportActivity.class)
                .setData(Uri.fromFile(file)));
        // the info bar names the players
        assertEquals("Cho", ((TextView) report.findViewById(R.id.black_name)).getText().toString());
        assertEquals("Lee", ((TextView) report.findViewById(R.id.white_name)).getText().toString());
        // White's D4 lost 20% against D16, and left Black 10% more than White's best: two rows at move 2
        RecyclerView mistakes = problemMoves(report);
        assertEquals(2, mistakes.getChildCount());
        assertTrue(TextViews.contain(mistakes.getChildAt(0), "D4") && TextViews.contain(mistakes.getChildAt(0), "-20.00%"));
        assertTrue(TextViews.contain(mistakes.getChildAt(1), "D4") && TextViews.contain(mistakes.getChildAt(1), "-10.00%"));
        // the side filter: both are White's, Black has none
        RadioGroup filter = report.viewPager.getChildAt(3).findViewById(R.id.group_filter);
        filter.check(R.id.rb_filter_black);
        assertEquals(0, mistakes.getAdapter().getItemCount());
        filter.check(R.id.rb_filter_white);
        assertEquals(2, mistakes.getAdapter().getItemCount());
        // Black played the engine's first choice at the start
        assertTrue(report.segmentOfPerform.resultView.getText().toString().startsWith("黑棋：最佳手 100.0%，好棋 100.0%"));
        // White has not moved yet: no average loss to show
        assertFalse(report.segmentOfPerform.resultView.getText().toString().contains("NaN"));
        // the start position's candidates are on the board (Q16 with its 50 visits)
        assertEquals(50, java.util.Arrays.stream(report.segmentOfHeatMap.heatMapView.mPlayoutMap).max().getAsInt());
        // at the last move: White's one move, D4, lost 20% and left Black 10% more; Black lost nothing
        // (three quick taps on next are three steps)
        for (int i = 0; i < 3; i++) HomeScreen.press(report.findViewById(R.id.next_btn), 0);
        // the button that goes to the line's end shows fast-forward
        assertEquals(android.R.drawable.ic_media_ff, Shadows.shadowOf(((ImageView) report.findViewById(R.id.play_btn)).getDrawable()).getCreatedFromResId());
        assertEquals("pp", report.gameFacade.session.getMSgfNode().getProperty("B"));
        String[] perform = report.segmentOfPerform.resultView.getText().toString().split("\n");
        assertTrue(perform[0], perform[0].contains("平均胜率损失 0.0%") || perform[0].contains("平均胜率损失 -0.0%"));
        assertTrue(perform[1], perform[1].contains("平均胜率损失 30.0%"));
        // the AI-similarity page's score switch: its chart shows the score's similarity, as its title does
        ((RadioGroup) report.findViewById(R.id.data_switch)).check(R.id.rb_score_similar);
        cn.garlavik.aq.view.SimilarOverallChart similar = report.segmentOfSimilar.overallChart;
        app.analysis.ui.AnalysisState last = cn.garlavik.aq.module.hawkeye.EngineRegistry.getEngine(similar.getElements().get(similar.getElements().size() - 1));
        assertEquals(last.whiteScore * 100, similar.whiteEntries.get(similar.whiteEntries.size() - 1).getY(), 0.01f);
        // the info bar's captures: Black's are the White stones it took, White's the Black ones
        report.gameFacade.getBoardState().whiteCaptures = 2;
        report.segmentOfInfoBar.updateCaptures();
        assertEquals("2", ((TextView) report.findViewById(R.id.black_captures)).getText().toString());
        assertEquals("0", ((TextView) report.findViewById(R.id.white_captures)).getText().toString());

        // with "long press a stone to go to its move", a press held off the grid names no move
        app.util3.Prefs.sharedPreferences.edit().putBoolean("KEY_LONG_PRESS_STONE_SEEK", true).commit();
        try {
            android.view.View board = report.findViewById(R.id.board_view);
            Object shown = report.gameFacade.session.getMSgfNode();
            long down = android.os.SystemClock.uptimeMillis();
            board.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(shown == report.gameFacade.session.getMSgfNode());
        } finally {
            app.util3.Prefs.sharedPreferences.edit().remove("KEY_LONG_PRESS_STONE_SEEK").commit();
        }
    }

    @Test
    public void aBranchWithNoAnalysisListsNoCandidates() throws Exception {
        String sgf = "(;GM[1]SZ[19]AQ[" + line("Q16 visits 50 winrate 0.55 scoreMean 1 scoreLead 1 prior 0.3 lcb 0.5 order 0 pv Q16") + "]"
                + "(;B[pd]AQ[" + line("D16 visits 50 winrate 0.5 scoreMean 0 scoreLead 0 prior 0.3 lcb 0.4 order 0 pv D16") + "])(;B[dd]))";
        File file = new File(StorageDirs.directoryFor(6), "review_2.sgf");
        Files.write(file.toPath(), sgf.getBytes(StandardCharsets.UTF_8));
        HawkEyeReportActivity report = openReport(new Intent(RuntimeEnvironment.getApplication(), HawkEyeReportActivity.class)
                .setData(Uri.fromFile(file)));
        assertTrue(report.segmentOfVariation.adapter.size() > 0);
        // a candidate's line opens on the variation screen, its moves in the screen's game
        RecyclerView rows = report.viewPager.getChildAt(2).findViewById(R.id.moves);
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 960);
        rows.getChildAt(0).performClick();
        HomeScreen.idle();
        cn.garlavik.aq.module.variation.VariationActivity variation = Robolectric.buildActivity(cn.garlavik.aq.module.variation.VariationActivity.class,
                Shadows.shadowOf(report).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("pd", variation.getController().gameState.getMSgfGame().root.getNextNode().getProperty("B"));
        report.gameFacade.goToNode(report.gameFacade.session.getMSgfGame().root.variations.first());
        HomeScreen.idle();
        assertEquals("dd", report.gameFacade.session.getMSgfNode().getProperty("B"));
        assertEquals(0, report.segmentOfVariation.adapter.size());
    }

    /** The task list, opened from the main menu, with [sgf] imported by its picker. */
    private static HawkEyeTasksActivity openListWith(String sgf) throws Exception {
        Intent open = HomeScreen.menu(HomeScreen.open(), R.string.main_menu_hawk_eye);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HawkEyeTasksActivity tasks = Robolectric.buildActivity(HawkEyeTasksActivity.class, open).setup().get();
        File picked = File.createTempFile("game", ".sgf");
        Files.write(picked.toPath(), sgf.getBytes(StandardCharsets.UTF_8));
        tasks.findViewById(R.id.btn_more).performClick();
        HomeScreen.idle();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(tasks).getNextStartedActivityForResult();
        Shadows.shadowOf(tasks).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return tasks;
    }

    /** The action button of the task row named [name], once the rows' texts are set (when their thumbnail loads end, on Glide's threads). */
    private static Button rowButton(RecyclerView list, String name) throws InterruptedException {
        // a phone's width, three columns of rows
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 1920);
        for (int i = 0; i < 50; i++) {
            for (int row = 0; row < list.getChildCount(); row++) {
                if (name.contentEquals(((TextView) list.getChildAt(row).findViewById(R.id.name)).getText())) {
                    return list.getChildAt(row).findViewById(R.id.action);
                }
            }
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no task row named " + name);
    }

    private static HawkEyeReportActivity openReport(Intent intent) throws InterruptedException {
        assertEquals(HawkEyeReportActivity.class.getName(), intent.getComponent().getClassName());
        HawkEyeReportActivity report = Robolectric.buildActivity(HawkEyeReportActivity.class, intent).setup().get();
        // while its game is read, back does not take the loading dialog away (the report has no game to show yet)
        assertFalse(Shadows.shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        for (int i = 0; i < 100 && EngineRegistry.pendingTasks.isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return report;
    }

    private static RecyclerView problemMoves(HawkEyeReportActivity report) {
        RecyclerView mistakes = report.viewPager.getChildAt(3).findViewById(R.id.moves);
        mistakes.measure(0, 0);
        mistakes.layout(0, 0, 1080, 1920);
        return mistakes;
    }
}
