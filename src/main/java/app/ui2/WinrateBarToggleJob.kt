package app.ui2

import app.board.WinrateAnimator
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Fades the info bar's winrate bar out when it is shown, and back in when it is hidden. */
class WinrateBarToggleJob(private val segment: GameInfoBarSegment, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bar = segment.winrateBar
        WinrateAnimator.animateAlpha(bar, if (bar.alpha > 0f) 0f else 1f)
    }
}
