package segment

import android.widget.ImageView
import app.ui2.GamePanel

/** The extra toolbar's discard-comment button: the current node's comment is cleared. */
class DiscardCommentAction(private val panel: GamePanel) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        panel.state.setCommentary("")
    }
}
