package app.view

import android.view.View
import android.view.ViewGroup

fun View.collapseView() {
    visibility = View.INVISIBLE
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).run {
        height = 0
        this
    }
}
