package split

import android.widget.LinearLayout
import app.util3.Prefs
import cn.garlavik.aq.module.game.GameActivity
import cn.garlavik.aq.view.SplitView

/**
 * The home screen's split handle was dragged: the board side's new size is kept for this screen
 * size (width side by side, height one above the other), under the keys adjustLayoutForOrientation
 * reads back.
 */
class ContentSizeChangeListener(private val activity: GameActivity) : SplitView.OnContentSizeChangeListener {
    override fun onContentSizeChanged(primarySize: Int, secondarySize: Int) {
        val screen = "${activity.screenWidth}x${activity.screenHeight}"
        if (activity.splitView.orientation == LinearLayout.HORIZONTAL) {
            Prefs.putInt(primarySize, "KEY_CONTENT_WIDTH_$screen")
        } else {
            Prefs.putInt(primarySize, "KEY_CONTENT_HEIGHT_$screen")
        }
    }
}
