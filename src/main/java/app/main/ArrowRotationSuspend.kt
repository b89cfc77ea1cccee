/*
 * Animates the arrow from its current angle to 180° when the info row is selected, or back to 0°
 * otherwise.
 */
package app.main

import android.widget.ImageView
import android.widget.LinearLayout
import app.ext.animateRotation

suspend fun arrowRotation(whiteMoreArrow: ImageView, llWhiteInfo: LinearLayout) {
    animateRotation(whiteMoreArrow,
        whiteMoreArrow.rotation,
        if (llWhiteInfo.isSelected) {
            180f
        } else {
            0f
        }
    )
}
