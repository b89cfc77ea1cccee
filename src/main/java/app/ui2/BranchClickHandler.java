/*
 * Click callback for a branch row. It ignores the row position, null-checks the receiver and the
 * clicked Branch, and tells the presenter's GameController to go to that branch's node. Picking
 * the parent row or a child row therefore moves through the tree.
 */
package app.ui2;

import app.facade.GameFacade;
import app.ui3.Branch;
import cn.garlavik.aq.core.GameController;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BranchClickHandler extends Lambda<Unit> implements Function3<GameFacade, Integer, Branch, Unit> {
    public final BoardPresenter presenter;

    public BranchClickHandler(BoardPresenter presenter) {
        super(3);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(GameFacade clickScope, Integer num, Branch branch) {
        num.intValue();
        Branch branch2 = branch;
        Intrinsics.checkNotNullParameter(clickScope, "$this$onClick");
        Intrinsics.checkNotNullParameter(branch2, "item");
        ((GameController) this.presenter.state).goToNode(branch2.node);
        return Unit.INSTANCE;
    }
}
