/*
 * Looks up a node's stored analysis and either fills the heat map presenter with it or clears it;
 * kind is stored, but run does not read it.
 */
package task;

import app.analysis.ui.AnalysisState;
import app.analysis.ui.HeatMapPresenter;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.hawkeye.EngineRegistry;
import sgf.SgfNode2;

/**
 * 复盘报告的热力图载入节点（kind 2）：显示该节点保存的分析（EngineRegistry），没有分析则清空
 */
public final class NodeUpdateTask implements Runnable {
    public final SgfNode2 node;
    public final int kind;
    public final Object target;

    public NodeUpdateTask(SgfNode2 node, int kind, Object target) {
        this.node = node;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must be a HeatMapPresenter, or this cast throws.
        HeatMapPresenter presenter = (HeatMapPresenter) this.target;
        // the root position's analysis is kept under the game
        AnalysisState analysis = node == null ? null
                : EngineRegistry.findAnalysis(node.isRoot() ? ((GameController) presenter.state).gameState.boardView : node);
        // A null node and a node without stored analysis both end here, so the previous position's
        // heat map is not left on screen.
        if (analysis == null) {
            presenter.clearHeatMap();
            return;
        }
        presenter.setHeatMapData(analysis.policies, analysis.values, analysis.areas, analysis.playouts, analysis.orders);
        // The highlight is set after the data, so bestMoveIndex points into the arrays just passed
        // in.
        presenter.highlightPosition(analysis.bestMoveIndex);
    }
}
