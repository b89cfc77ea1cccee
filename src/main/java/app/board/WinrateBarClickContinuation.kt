package app.board

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Fades the duel info bar's winrate bar out (updating its tip) or back in (WinrateBarClickListener launches it). */
class WinrateBarClickContinuation(private val segment: GameInfoView, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        segment.WinrateBarFadeContinuation()
    }
}
