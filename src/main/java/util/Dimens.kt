package util

import app.util.GoUtils

/** dp in pixels of the screen (GoUtils.dpToPx). */
fun dpToPx(dp: Int): Int = GoUtils.dpToPx(dp)
