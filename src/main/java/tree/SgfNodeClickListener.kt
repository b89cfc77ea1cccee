package tree

import app.ui2.BoardPresenter
import cn.garlavik.lib.go.tree.MoveTreeView
import sgf.SgfNode2

/** A tap on a node of the move tree: the game goes to that node (kind 1: the home screen's tree tab). */
class SgfNodeClickListener(private val target: Any, private val kind: Int) : MoveTreeView.SgfNodeClickListener {
    override fun onSgfNodeClick(node: SgfNode2) {
        when (kind) {
            1 -> (target as BoardPresenter).state.goToNode(node)
        }
    }
}
