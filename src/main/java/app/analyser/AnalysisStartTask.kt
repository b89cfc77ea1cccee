package app.analyser

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.sample

/**
 * Started by AnalysisController for its lifetime. Its counter goes up on every analysis update of
 * the engine (EngineEventListener.onUpdate); every 200 ms with updates, the engine's latest
 * candidates are shown (onAnalysisShown) on the main thread, while the engine goes on reporting.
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
        changes.drop(1).sample(200L).collect {
            owner.mainHandler.handler.post {
                val moves = owner.gameState.engineSession?.cache?.getMoves()
                if (!moves.isNullOrEmpty()) owner.onAnalysisShown?.invoke(moves)
            }
        }
    }
}
