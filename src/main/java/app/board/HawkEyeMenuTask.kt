package app.board

import android.widget.CheckBox
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the duel as a hawk-eye task and opens the task list when asked (HawkEyesDialogAction
 * launches it once the media permission is granted): the body is HawkEyeMenuContinuation.
 */
class HawkEyeMenuContinuation(
    private val segment: HawkSegment,
    private val checkBox: CheckBox,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        segment.HawkEyeMenuContinuation(checkBox)
    }
}
