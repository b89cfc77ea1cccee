package extensions

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Click helpers the screens bind their buttons with. onClick runs the action on every click;
 * onThrottleClick ignores clicks that come within intervalMillis of the last accepted one
 * (ClickDebounceListener keeps that window). onGestures binds taps, double taps, long presses and
 * the raw down/up events through one LongPressState.
 */
object ViewBinder {

    @JvmStatic
    fun <T : View> onClick(view: T, action: (T) -> Unit) {
        view.setOnClickListener { action(view) }
    }

    @JvmStatic
    @JvmOverloads
    fun <T : View> onThrottleClick(view: T, intervalMillis: Long = 500L, action: (T) -> Unit) {
        view.setOnClickListener(ClickDebounceListener(Ref.LongRef(), intervalMillis, action, view))
    }

    /** [onClick] for actions written in Java against the raw Function1, whose invoke casts the view itself. */
    @JvmStatic
    @JvmName("onClickRaw")
    @Suppress("UNCHECKED_CAST")
    fun onClick(view: View, action: Function1<*, *>) {
        onClick(view, action as (View) -> Unit)
    }

    /** [onThrottleClick] for actions written in Java against the raw Function1. */
    @JvmStatic
    @JvmName("onThrottleClickRaw")
    @Suppress("UNCHECKED_CAST")
    fun onThrottleClick(view: View, intervalMillis: Long = 500L, action: Function1<*, *>) {
        onThrottleClick(view, intervalMillis, action as (View) -> Unit)
    }

    @JvmStatic
    @JvmOverloads
    fun onGestures(
        view: View,
        onClick: ((View) -> Unit)? = null,
        onDoubleTap: ((View, MotionEvent) -> Unit)? = null,
        onLongPress: ((View, Long, Float, Float) -> Unit)? = null,
        onDown: (View, MotionEvent) -> Unit = NoOpTouchLambda.INSTANCE as (View, MotionEvent) -> Unit,
        onUp: (View, MotionEvent) -> Unit = NoOpTouchLambda2.INSTANCE as (View, MotionEvent) -> Unit
    ) {
        view.setOnTouchListener(LongPressState(view, onClick, onDoubleTap, onLongPress, onDown, onUp))
    }

    /** [onThrottleClick] with the default interval for a raw Function1 passed second (the review report's buttons). */
    @JvmStatic
    @JvmName("onThrottleClickRawDefault")
    fun onThrottleClick(view: View, action: Function1<*, *>) {
        onThrottleClick(view, 500L, action)
    }
}
