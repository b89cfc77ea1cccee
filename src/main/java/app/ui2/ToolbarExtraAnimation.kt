/*
 * Matches the extra toolbar to the extra button's selected state: when selected, it is made
 * visible and slid to 0; otherwise it is slid to minus 42 dp and set to GONE, each over 150 ms.
 */
package app.ui2

import android.view.View
import app.ui2.GamePanel as GameToolbarSegment
import app.util.AnimUtils
import app.util.GoUtils

class ToolbarExtraAnimation(private val owner: GameToolbarSegment) {

    suspend fun run() {
        if (owner.extraBtn.isSelected) {
            owner.extraToolbar.visibility = View.VISIBLE
            AnimUtils.slideIn(owner.extraToolbar, 0f, 150L)
        } else {
            AnimUtils.slideIn(owner.extraToolbar, -GoUtils.dpToPx(42).toFloat(), 150L)
            owner.extraToolbar.visibility = View.GONE
        }
    }
}
