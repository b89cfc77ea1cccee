package app.main

import android.widget.ImageView
import android.widget.LinearLayout
import animation.animateRotation

suspend fun arrowRotation(whiteMoreArrow: ImageView, llWhiteInfo: LinearLayout) {
    whiteMoreArrow.animateRotation(
        whiteMoreArrow.rotation,
        if (llWhiteInfo.isSelected) {
            180f
        } else {
            0f
        }
    )
}
