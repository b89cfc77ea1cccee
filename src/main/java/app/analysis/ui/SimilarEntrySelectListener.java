/*
 * Moves the board to the position behind a tapped point on the overall similarity chart. The
 * number from the entry's f() picks an element from the chart's list, and GameController goes to
 * that node.
 */
package app.analysis.ui;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.view.SimilarOverallChart;
import sgf.SgfGame;
import sgf.SgfNode;
import sgf.SgfNode2;
import kotlin.jvm.internal.Intrinsics;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * 相似度图表条目点击监听器
 */
public final class SimilarEntrySelectListener implements OnChartValueSelectedListener {

    public final SimilarFragment owner;

    public SimilarEntrySelectListener(SimilarFragment similarFragment) {
        this.owner = similarFragment;
    }

    @Override
    public final void onValueSelected(Entry chartEntry, Highlight highlight) {
        // A null entry is ignored.
        if (chartEntry != null) {
            SimilarFragment similarFragment = this.owner;
            SimilarOverallChart similarOverallChart = similarFragment.overallChart;
            if (similarOverallChart == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chartOfSimilarOverall");
                throw null;
            }
            // The value is truncated to int to index getElements(), so a value outside the list
            // throws.
            Object obj = similarOverallChart.getElements().get((int) chartEntry.getX());
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            SgfNode sgfNode = (SgfNode) obj;
            // A whole game maps to its root node, and elements that are neither SgfGame nor
            // SgfNode2 are ignored.
            if (sgfNode instanceof SgfGame) {
                GameController gameController = (GameController) similarFragment.state;
                SgfNode2 rootNode = ((SgfGame) sgfNode).root;
                Intrinsics.checkNotNullExpressionValue(rootNode, "getRootNode(...)");
                gameController.goToNode(rootNode);
            } else if (sgfNode instanceof SgfNode2) {
                ((GameController) similarFragment.state).goToNode((SgfNode2) sgfNode);
            }
        }
    }

    @Override
    public final void onNothingSelected() {
    }
}
