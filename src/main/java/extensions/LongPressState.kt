package extensions

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Touch state of a view bound with ViewBinder.onGestures. On a down event it records the time and
 * position (down and move events go to onDown) and posts a RunnableTask (kind 0) that reports the
 * long press once the press has lasted the system long-press timeout; up or cancel removes it.
 * Taps go through a GestureDetector: with a double-tap action a single tap is reported only once
 * it is confirmed, otherwise on release, and a double tap's second down goes to the double-tap
 * action in place of onDown. A tap that ended a long press is not reported as a click.
 */
class LongPressState(
    private val view: View,
    private val onClick: ((View) -> Unit)?,
    private val onDoubleTap: ((View, MotionEvent) -> Unit)?,
    onLongPress: ((View, Long, Float, Float) -> Unit)?,
    private val onDown: (View, MotionEvent) -> Unit,
    private val onUp: (View, MotionEvent) -> Unit
) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    @JvmField
    var downTime = 0L

    @JvmField
    var x = 0f

    @JvmField
    var y = 0f

    private var longPressed = false

    // set by the detector while it reads a double tap's second down
    private var secondTap = false

    private val longPressTask: Runnable? = onLongPress?.let { action ->
        val task = RunnableTask(action, view, this, 0)
        Runnable {
            longPressed = true
            task.run()
        }
    }

    // with no double-tap action a second quick tap is a tap too
    private val detector = GestureDetector(view.context, this).apply {
        setIsLongpressEnabled(false)
        if (onDoubleTap == null) setOnDoubleTapListener(null)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        secondTap = false
        // a down goes through the detector first, which tells whether it is a double tap's second
        if (event.actionMasked == MotionEvent.ACTION_DOWN) detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                x = event.x
                y = event.y
                longPressed = false
                // the second down of a double tap goes to the double-tap action, any other to onDown
                if (secondTap) onDoubleTap?.invoke(view, event) else onDown(view, event)
                longPressTask?.let { view.postDelayed(it, ViewConfiguration.getLongPressTimeout().toLong()) }
            }
            // the finger's path goes to the same touch action (the board's cursor follows it); once
            // past the touch slop the press is no long press
            MotionEvent.ACTION_MOVE -> {
                if (Math.hypot((event.x - x).toDouble(), (event.y - y).toDouble()) > ViewConfiguration.get(view.context).scaledTouchSlop) {
                    longPressTask?.let { view.removeCallbacks(it) }
                }
                onDown(view, event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                longPressTask?.let { view.removeCallbacks(it) }
                onUp(view, event)
            }
        }
        if (event.actionMasked != MotionEvent.ACTION_DOWN) detector.onTouchEvent(event)
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (onDoubleTap == null && !longPressed) onClick?.invoke(view)
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (onDoubleTap != null && !longPressed) onClick?.invoke(view)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        secondTap = true
        return true
    }
}
