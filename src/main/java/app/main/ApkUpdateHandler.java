/*
 * Move-tree node click listener: target is a MoveTreePresenter, whose game controller is moved
 * to the clicked node. (Its Bmob update listener role is ApkUpdateListener.)
 */
package app.main;


import cn.garlavik.aq.core.GameController;
import cn.garlavik.lib.go.tree.MoveTreeView;


import app.go.board.MoveTreePresenter;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfNode2;

public final class ApkUpdateHandler implements MoveTreeView.SgfNodeClickListener {
    public final Object target;

    public ApkUpdateHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onSgfNodeClick(SgfNode2 node) {
        MoveTreePresenter this$0 = (MoveTreePresenter) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameController mController = (GameController) this$0.state;
        Intrinsics.checkNotNull(node);
        mController.goToNode(node);
    }
}
