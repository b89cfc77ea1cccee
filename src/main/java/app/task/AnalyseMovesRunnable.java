/*
 * Passes a candidate-move list to the presenter's analyser when run; the kind number selects the
 * action, and only kind 1 does anything.
 */
package app.task;

import java.util.List;

import app.board.VariationPresenter;
import cn.garlavik.aq.core.analyser.AnalyseMove;

/** Shows the engine's candidate moves in the presenter's list, on the main thread (kind 1). */
public final class AnalyseMovesRunnable implements Runnable {
    public final VariationPresenter owner;
    public final int kind;
    public final List<? extends AnalyseMove> analyseMoves;

    public AnalyseMovesRunnable(VariationPresenter owner, int kind, List<? extends AnalyseMove> analyseMoves) {
        this.owner = owner;
        this.kind = kind;
        this.analyseMoves = analyseMoves;
    }

    @Override
    public void run() {
        // If the presenter has no analyser, the moves are dropped rather than kept for later.
        if (kind == 1 && owner.analyser != null) {
            owner.analyser.setItems(analyseMoves);
        }
    }
}
