package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows or hides the extra toolbar after its button was toggled (ExpandExtraAction launches it;
 * GameActivity launches it once at start when the toolbar was left expanded).
 */
class ExpandExtraJob(private val owner: GamePanel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToolbarExtraAnimation(owner).run()
    }
}
