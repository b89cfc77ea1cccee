/*
 * Turns the arrow to 180 degrees when the layout is selected, or back to 0, and after the
 * animation call returns scrolls svAnalyse to its bottom.
 */
package app.ui2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import app.ext.animateRotation
import cn.garlavik.aq.R

/**
 * 旋转展开箭头，然后把滚动视图滚到底部
 */
class PlaySettingsArrowCoroutine(private val arrowView: ImageView, private val layout: LinearLayout, private val scrollTarget: View) {
    suspend fun run() {
        animateRotation(
            arrowView,
            arrowView.rotation,
            if (layout.isSelected) 180f else 0f
        )
        val scrollView = scrollTarget.findViewById<ScrollView>(R.id.svAnalyse)
        // fullScroll with FOCUS_DOWN jumps to the bottom of the content and may move focus there
        // too.
        scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
