package app.analysis.ui

import extensions.WinrateAnimator
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Fades the review report info bar's winrate bar out (updating its tip) or back in (WinrateClickHandler launches it). */
class WinrateTipCoroutine(private val presenter: InfoPanelPresenter, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val winrateBar = presenter.winrateBar
        if (winrateBar.alpha > 0f) {
            presenter.updateWinrateTip()
            WinrateAnimator.animateAlpha(winrateBar, 0f)
        } else {
            WinrateAnimator.animateAlpha(winrateBar, 1f)
        }
    }
}
