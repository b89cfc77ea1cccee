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

/** Runs action on every click (extensions.ViewBinder.onClick); action may be a raw Java Function1. */
fun View.bindClick(action: Function1<*, *>) = extensions.ViewBinder.onClick(this, action)

/** Runs action on a click that comes at least intervalMillis after the last one it ran on. */
fun View.bindClickDelayed(intervalMillis: Long = 500L, action: Function1<*, *>) =
    extensions.ViewBinder.onThrottleClick(this, intervalMillis, action)
