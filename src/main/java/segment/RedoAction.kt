package segment

import android.widget.ImageView
import app.ui2.GamePanel

/** The toolbar's redo button, beside undo: steps forward to the next move again. */
class RedoAction(private val panel: GamePanel) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        panel.state.goNext()
    }
}
