package cn.garlavik.aq.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.garlavik.aq.R;
import sgf.SgfGame;
import sgf.SgfNode2;

// The bar shows the node's winrate (V) and lead (L), and an arrow when it moved far from the move before
@RunWith(RobolectricTestRunner.class)
public class WinrateBarTest {

    @Test
    public void showsWinrateLeadAndSwingArrow() {
        SgfGame game = new SgfGame();
        game.root = new SgfNode2();
        SgfNode2 first = new SgfNode2(game.root);
        first.putProperty("B", "dd");
        first.setScore(0.5f);
        SgfNode2 second = new SgfNode2(first);
        second.putProperty("W", "pp");
        second.setScore(0.8f);
        second.setLeftScore(6f);

        WinrateBar bar = new WinrateBar(RuntimeEnvironment.getApplication(), null);
        layout(bar);
        bar.updateWinrate(game, second, false);
        layout(bar);

        // above 75% only the leading side is written
        assertEquals("80.0% (6.0)", ((TextView) bar.findViewById(R.id.winrate_black)).getText().toString());
        assertEquals("", ((TextView) bar.findViewById(R.id.winrate_white)).getText().toString());
        assertEquals(80, ((ProgressBar) bar.findViewById(R.id.winrate_progress)).getProgress());
        ArrowView arrow = bar.findViewById(R.id.winrate_progress_mask);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals("30%", arrow.text);
        // it spans the bar from the last winrate, 50%, to this one
        ProgressBar progress = bar.findViewById(R.id.winrate_progress);
        assertEquals(progress.getWidth() / 2, arrow.getLeft());
        assertEquals(Math.round(progress.getWidth() * 0.3f), arrow.getWidth());

        // within 25-75% both sides are written; a small swing shows no arrow
        second.putProperty("V", "0.55");
        bar.updateWinrate(game, second, false);
        assertEquals("55.0% (6.0)", ((TextView) bar.findViewById(R.id.winrate_black)).getText().toString());
        assertEquals("45.0% (-6.0)", ((TextView) bar.findViewById(R.id.winrate_white)).getText().toString());
        assertEquals(View.GONE, arrow.getVisibility());
    }

    private static void layout(View bar) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 40);
    }
}
