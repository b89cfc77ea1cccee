/*
 * Runnable that carries one of three UI updates, chosen by kind, with its target and value
 * captured at construction. Kind 0 plays the engine's best move on the game panel's tree. Kind 1
 * reloads both similarity charts of a SimilarFragment from the current game and then refreshes its
 * title. Any other kind ends a pull-to-refresh and hands a list to the recommendation adapter. It
 * is meant to be posted to the UI thread, where these views may be touched.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analysis.ui.SimilarFragment;
import sgf.SgfGame;
import sgf.SgfNode;
import sgf.SgfNode2;
import app.util.GoUtils;
import app.weights.ui.RecommendLeelaFragment;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.analyser.AnalyseMove;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.view.SimilarOverallChart;
import cn.garlavik.aq.view.SimilarStageChart;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class UiUpdateRunnable implements Runnable {

    /**
     * 0 is the best-move play, 1 is the chart reload, and every other value is the list update.
     */
    public final int kind;
    public final Object target;
    /**
     * The value each kind casts: a LeelaAnalyseMove for kind 0, an SgfNode2 for kind 1, and a List
     * otherwise.
     */
    public final Object v;

    public UiUpdateRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.v = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = kind;
        Object target = this.target;
        switch (i) {

            case 0:
                GamePanel boardController = (GamePanel) target;
                AnalyseMove bestMove = (LeelaAnalyseMove) v;
                Intrinsics.checkNotNullParameter(boardController, "this$0");
                Intrinsics.checkNotNullParameter(bestMove, "$bestMove");
                GameController gameController = (GameController) boardController.state;
                // The move's coordinate text is converted with the current board size, so the same
                // coordinate can give a different point on a board of another size.
                gameController.treeNavigator.playMove(GoUtils.parseMove(gameController.gameState.boardSize, bestMove.mCoordinate));
                return;
            case 1:
                SimilarFragment similarFragment = (SimilarFragment) target;
                SgfNode2 sgfNode = (SgfNode2) v;
                Intrinsics.checkNotNullParameter(similarFragment, "this$0");
                Intrinsics.checkNotNullParameter(sgfNode, "$sgfNode");
                // Both chart views must be set, or the run throws before updating either chart.
                SimilarOverallChart chartOfSimilarOverall = similarFragment.overallChart;
                if (chartOfSimilarOverall == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chartOfSimilarOverall");
                    throw null;
                }
                GameController gameController2 = similarFragment.state;
                SgfGame sgfGame = gameController2.gameState.boardView;
                // With no game loaded, this chart keeps its old nodes and is not refreshed.
                if (sgfGame != null) {
                    ArrayList<SgfNode> arrayList = chartOfSimilarOverall.nodes;
                    arrayList.clear();
                    arrayList.add(sgfGame);
                    // Each chart's list is rebuilt as the game itself followed by the nodes
                    // collected from its root, replacing any earlier contents.
                    arrayList.addAll(SgfGame.collectFollowing(sgfGame.root));
                    chartOfSimilarOverall.refreshChart();
                }
                // The stage chart gets the same rebuild, with the game read again from the
                // session.
                SimilarStageChart chartOfSimilarStage = similarFragment.stageChart;
                if (chartOfSimilarStage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chartOfSimilarStage");
                    throw null;
                }
                SgfGame sgfGame2 = gameController2.gameState.boardView;
                if (sgfGame2 != null) {
                    ArrayList<SgfNode> arrayList2 = chartOfSimilarStage.nodes;
                    arrayList2.clear();
                    arrayList2.add(sgfGame2);
                    arrayList2.addAll(SgfGame.collectFollowing(sgfGame2.root));
                    chartOfSimilarStage.refreshChart();
                }
                // The title is updated even when no game was loaded and neither chart changed.
                similarFragment.updateSimilarTitle();
                return;
            default:
                // The refresh layout must be set, or the run throws before the list is applied.
                RecommendLeelaFragment recommendFragment = (RecommendLeelaFragment) target;
                List list = (List) v;
                Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                SwipeRefreshLayout swipeRefreshLayout = recommendFragment.refreshLayout;
                if (swipeRefreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                // The refresh spinner stops before the new items are set, and both null arguments
                // are passed as they are.
                swipeRefreshLayout.setRefreshing(false);
                recommendFragment.adapter.setItems(list, null, null);
                return;
        }
    }
}
