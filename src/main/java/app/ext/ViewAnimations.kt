package app.ext

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Turns [view] from [from] to [to] degrees and returns once it is there. */
suspend fun animateRotation(view: View, from: Float, to: Float) {
    suspendCancellableCoroutine { cont ->
        view.rotation = from
        view.animate().rotation(to).setDuration(200L).withEndAction {
            if (cont.isActive) cont.resume(Unit)
        }.start()
        cont.invokeOnCancellation { view.animate().cancel() }
    }
}
