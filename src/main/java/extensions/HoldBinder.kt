@file:Suppress("UNCHECKED_CAST")

package extensions

import android.view.MotionEvent
import android.view.View

/**
 * Binds a hold-to-repeat button (ViewBinder.onGestures): a tap runs onClick, a long press runs
 * onStart (view, press time, x, y) and letting go runs onStop (view, event). The actions may be
 * lambdas written in Java against the raw function interfaces.
 */
fun <T : View> T.bindHold(onClick: Function1<*, *>, onStop: Function2<*, *, *>, onStart: Function4<*, *, *, *, *>) =
    ViewBinder.onGestures(
        this,
        onClick as (View) -> Unit,
        null,
        onStart as (View, Long, Float, Float) -> Unit,
        onUp = onStop as (View, MotionEvent) -> Unit
    )
