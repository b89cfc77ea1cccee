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
        bar.updateWinrate(game, second, false);

        // above 75% only the leading side is written
        assertEquals("80.0% (6.0)", ((TextView) bar.findViewById(R.id.winrate_black)).getText().toString());
        assertEquals("", ((TextView) bar.findViewById(R.id.winrate_white)).getText().toString());
        assertEquals(80, ((ProgressBar) bar.findViewById(R.id.winrate_progress)).getProgress());
        ArrowView arrow = bar.findViewById(R.id.winrate_progress_mask);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals("30%", arrow.text);

        // within 25-75% both sides are written; a small swing shows no arrow
        second.putProperty("V", "0.55");
        bar.updateWinrate(game, second, false);
        assertEquals("55.0% (6.0)", ((TextView) bar.findViewById(R.id.winrate_black)).getText().toString());
        assertEquals("45.0% (-6.0)", ((TextView) bar.findViewById(R.id.winrate_white)).getText().toString());
        assertEquals(View.GONE, arrow.getVisibility());
    }
}
