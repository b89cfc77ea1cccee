/*
 * Animates an arrow image from its current rotation to 180 degrees when the layout is selected, or
 * back to 0 otherwise.
 */
package app.main

import android.widget.ImageView
import android.widget.LinearLayout
import app.ext.animateRotation

suspend fun rotateArrow(blackMoreArrow: ImageView, layout: LinearLayout) {
    val from = blackMoreArrow.rotation
    val to = if (layout.isSelected) 180f else 0f
    animateRotation(blackMoreArrow, from, to)
}
