package app.click

import android.view.View
import extensions.ViewBinder

/** Runs listener (a Java Function1 over the clicked view) on every click: ViewBinder.onClick. */
fun View.onClick(listener: Function1<*, *>) = ViewBinder.onClick(this, listener)

/** Runs listener on a click at least intervalMillis after the last one it ran on: ViewBinder.onThrottleClick. */
fun View.onThrottledClick(intervalMillis: Long = 500L, listener: Function1<*, *>) =
    ViewBinder.onThrottleClick(this, intervalMillis, listener)
