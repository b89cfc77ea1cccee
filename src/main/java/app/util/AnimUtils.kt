package app.util

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** View animations the screens wait on. */
object AnimUtils {
    /** Moves [view] vertically to [translationY] over [duration] ms and returns once it is there. */
    suspend fun slideIn(view: View, translationY: Float, duration: Long) {
        suspendCancellableCoroutine { cont ->
            view.animate().translationY(translationY).setDuration(duration).withEndAction {
                if (cont.isActive) cont.resume(Unit)
            }.start()
            cont.invokeOnCancellation { view.animate().cancel() }
        }
    }
}
