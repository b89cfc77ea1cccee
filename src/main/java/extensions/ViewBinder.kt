package extensions

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Click helpers the screens bind their buttons with. onClick runs the action on every click;
 * onThrottleClick ignores clicks that come within intervalMillis of the last accepted one
 * (ClickDebounceListener keeps that window).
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
}
