/*
 * Toggles the winrate bar by alpha, refreshing its tip before fading out.
 */
package app.board

import extensions.WinrateAnimator

internal suspend fun CynoNexInfoBarSegment.WinrateBarFadeContinuation() {
    if (winrateBar.alpha > 0f) {
        updateWinrateTip()
        WinrateAnimator.animateAlpha(winrateBar, 0f)
    } else {
        WinrateAnimator.animateAlpha(winrateBar, 1f)
    }
}
