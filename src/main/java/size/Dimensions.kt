package size

import app.util.GoUtils

/** This many density-independent pixels in screen pixels. */
val Int.dp: Int
    get() = GoUtils.dpToPx(this)
