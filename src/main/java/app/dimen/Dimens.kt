package app.dimen

import app.util.GoUtils

/** This many dp in pixels of the screen (GoUtils.dpToPx). */
fun Int.dpToPx(): Int = GoUtils.dpToPx(this)
