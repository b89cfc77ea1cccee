/*
 * Forwards a click on a move-tree cell to the tree view's clickListener with the node the cell was
 * built for; with no listener set, the click does nothing.
 */
package painter;

import android.view.View;

import cn.garlavik.lib.go.tree.MoveTreeView;
import sgf.SgfNode2;

/**
 * 点击走子树上的节点：交给 MoveTreeView 的 SgfNodeClickListener
 */
public final class NodeClick implements View.OnClickListener {

    public final MoveTreeView view;
    public final SgfNode2 node;

    public NodeClick(MoveTreeView view, SgfNode2 node) {
        this.view = view;
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        if (view.clickListener != null) {
            view.clickListener.onSgfNodeClick(node);
        }
    }
}
