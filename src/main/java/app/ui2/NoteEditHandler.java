/*
 * Rename callback for one branch. The new text is stored as the SGF N (node name) property on the
 * branch's node, and then the presenter's adapter refreshes that branch so its row shows the name.
 */
package app.ui2;

import app.ui3.Branch;
import rename.RenameAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteEditHandler extends Lambda<Unit> implements RenameAction {
    public final Branch branchNode;
    public final BoardPresenter presenter;

    public NoteEditHandler(Branch branchNode, BoardPresenter presenter) {
        super(1);
        this.branchNode = branchNode;
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        Branch branch = this.branchNode;
        branch.node.putProperty("N", str);
        this.presenter.nodeAdapter.updateItem(branch);
        return Unit.INSTANCE;
    }
}
