package segment

import android.widget.ImageView
import app.ui2.GamePanel

/** The toolbar's redo button, beside undo: steps forward to the next move again. */
class RedoAction(private val panel: GamePanel) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        // the move undo stepped back from (goBack remembers it as currentChild), a variation too
        val node = panel.state.session.mSgfNode
        val undone = node.currentChild
        if (undone != null && undone.parent === node && undone !== node.next) panel.state.goToNode(undone) else panel.state.goNext()
    }
}
