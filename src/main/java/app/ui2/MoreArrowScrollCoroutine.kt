/*
 * Rotates the expand arrow, then, once animateRotation returns, scrolls svAnalyse to the bottom.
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
class MoreArrowScrollCoroutine(private val moreArrow: ImageView, private val expandLayout: LinearLayout, private val scrollTarget: View) {
    suspend fun run() {
        // The rotation starts from the current angle and goes to 180 when expandLayout is
        // selected, otherwise to 0.
        animateRotation(
            moreArrow,
            moreArrow.rotation,
            if (expandLayout.isSelected) 180f else 0f
        )
        val sv = scrollTarget.findViewById<ScrollView>(R.id.svAnalyse)
        sv.fullScroll(View.FOCUS_DOWN)
    }
}
