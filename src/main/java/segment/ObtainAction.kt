package segment

import android.widget.ImageView
import app.ui2.GameFragment

/** The stop button beside the analysis switch: asks before stopping the (remote) engine. */
class ObtainAction(private val fragment: GameFragment) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        fragment.confirmCancel()
    }
}
