package cn.garlavik.aq.module.hawkeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.main.StorageDirs;
import cn.garlavik.aq.module.game.TextViews;
import cn.garlavik.aq.R;

// A reviewed game (each position carries the engine's line, as a task's run writes it) shows a
// "view report" button on its row; the report lists the move that lost most and each side's figures.
@RunWith(RobolectricTestRunner.class)
public class HawkEyeReportTest {

    private static String line(String... moves) {
        StringBuilder sb = new StringBuilder();
        for (String move : moves) {
            sb.append("info move ").append(move).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void analysedTaskOpensReportWithItsMistakes() throws Exception {
        String sgf = "(;GM[1]SZ[19]GN[Review]PB[B]PW[W]AQ[" + line(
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
        HawkEyeTaskStore.instance.saveTask(file, 1L);

        HawkEyeTasksActivity tasks = Robolectric.buildActivity(HawkEyeTasksActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Button action = list.getChildAt(0).findViewById(R.id.action);
        TextView name = list.getChildAt(0).findViewById(R.id.name);
        // The row's texts and button are set when its thumbnail load ends, on Glide's threads.
        for (int i = 0; i < 50 && name.getText().length() == 0; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(tasks.getString(R.string.action_view_report), action.getText().toString());
        action.performClick();

        Intent intent = Shadows.shadowOf(tasks).getNextStartedActivity();
        assertEquals(HawkEyeReportActivity.class.getName(), intent.getComponent().getClassName());
        HawkEyeReportActivity report = Robolectric.buildActivity(HawkEyeReportActivity.class, intent).setup().get();
        RecyclerView mistakes = report.viewPager.getChildAt(3).findViewById(R.id.moves);
        for (int i = 0; i < 100 && EngineRegistry.pendingTasks.isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // White's D4 lost 20% against D16, and left Black 10% more than White's best: two problem rows at move 2
        mistakes.measure(0, 0);
        mistakes.layout(0, 0, 1080, 1920);
        assertEquals(2, mistakes.getChildCount());
        assertTrue(TextViews.contain(mistakes.getChildAt(0), "D4") && TextViews.contain(mistakes.getChildAt(0), "-20.00%"));
        assertTrue(TextViews.contain(mistakes.getChildAt(1), "D4") && TextViews.contain(mistakes.getChildAt(1), "-10.00%"));
        // Black played the engine's first choice at the start
        assertTrue(report.segmentOfPerform.resultView.getText().toString().startsWith("黑棋：最佳手 100.0%，好棋 100.0%"));
    }
}
