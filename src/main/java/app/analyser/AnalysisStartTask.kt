package app.analyser

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop

/**
 * Started by AnalysisController for its lifetime. Its counter goes up on every analysis update of
 * the engine (EngineEventListener.onUpdate); once the updates have been quiet for 200 ms the
 * engine's latest candidates are shown (onAnalysisShown) on the main thread.
 */
class AnalysisStartTask(private val owner: AnalysisController, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { collectChanges() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Continuation<Unit>) -> Any?)(continuation)
    }

    private suspend fun collectChanges() {
        @Suppress("UNCHECKED_CAST")
        val changes = owner.counter as kotlinx.coroutines.flow.Flow<Long>
        // the counter's first value is where it starts, not an update
        changes.drop(1).debounce(200L).collect {
            owner.mainHandler.handler.post {
                val moves = owner.gameState.engineSession?.cache?.getMoves()
                if (!moves.isNullOrEmpty()) owner.onAnalysisShown?.invoke(moves)
            }
        }
    }
}
