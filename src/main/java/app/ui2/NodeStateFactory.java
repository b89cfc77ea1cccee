/*
 * Supplies row holders for the branch list. Each call builds a new BranchHolder from the board
 * size in the presenter's game state at that moment, so holders created after a size change get
 * the new size.
 */
package app.ui2;

import app.ui3.BranchHolder;
import app.ui4.ItemHolder;
import cn.garlavik.aq.core.GameController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NodeStateFactory extends Lambda<ItemHolder> implements Function0<ItemHolder> {
    public final BoardPresenter presenter;

    public NodeStateFactory(BoardPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public ItemHolder invoke() {
        return new BranchHolder(((GameController) presenter.state).gameState.boardSize);
    }
}
