package app.board

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Fades of the info bars' winrate bar. */
object WinrateAnimator {
    /** Fades [view] to [alpha] and returns once it is there. */
    suspend fun animateAlpha(view: View, alpha: Float) {
        suspendCancellableCoroutine { cont ->
            view.animate().alpha(alpha).setDuration(300L).withEndAction {
                if (cont.isActive) cont.resume(Unit)
            }.start()
            cont.invokeOnCancellation { view.animate().cancel() }
        }
    }
}
