package extensions

import android.view.MotionEvent
import android.view.View

/**
 * [ViewBinder.onGestures] under the review report's name: onClick is the tap, onLongPress the long
 * press (view, time, x, y) and onLongClick the release after a press (view, event).
 */
@Suppress("UNCHECKED_CAST")
fun View.bindGesture(
    onClick: Function1<*, *>? = null,
    onLongClick: Function2<*, *, *>? = null,
    onLongPress: Function4<*, *, *, *, *>? = null
) {
    val tap = onClick as ((View) -> Unit)?
    val press = onLongPress as ((View, Long, Float, Float) -> Unit)?
    if (onLongClick != null) {
        ViewBinder.onGestures(this, tap, null, press, onUp = onLongClick as (View, MotionEvent) -> Unit)
    } else {
        ViewBinder.onGestures(this, tap, null, press)
    }
}
