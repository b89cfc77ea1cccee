package app.tasks;

import java.util.ArrayList;
import java.util.List;

import app.ui2.VariationPresenter;
import cn.garlavik.aq.core.analyser.AnalyseMove;

/**
 * Shows the engine's candidate moves in the variation tab's list, on the main thread (kind 3); with
 * no candidates the list holds its placeholder row.
 */
public final class ShowAnalysisTask implements Runnable {
    public final VariationPresenter owner;
    public final int kind;
    public final List<? extends AnalyseMove> analyseMoves;

    public ShowAnalysisTask(VariationPresenter owner, int kind, List<? extends AnalyseMove> analyseMoves) {
        this.owner = owner;
        this.kind = kind;
        this.analyseMoves = analyseMoves;
    }

    @Override
    public void run() {
        if (kind != 3 || owner.variationTree == null) {
            return;
        }
        List<Object> items = new ArrayList<>(analyseMoves);
        if (items.isEmpty()) {
            items.add(owner.new Marker(0));
        }
        owner.variationTree.setItems(items);
    }
}
