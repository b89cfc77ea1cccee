package app.ui2

import android.widget.TextView
import app.base.ActivityModule
import app.base.BaseActivity
import app.listener.SgfNodeListener
import app.listener.TimeDisplay
import app.util3.Prefs
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.view.WinrateBar
import sgf.SgfNode
import sgf.SgfNode2

/**
 * The home screen's info bar: whose move it is, the winrate bar of the current node and the
 * winrate / score / move buttons of both sides, plus the players' clocks. Tapping the bar fades it
 * out and back in (WinrateClickAction -> WinrateBarToggleJob). It is the session's info bar
 * (scoreInfo): the game clock ticks into it; it shows no names or captures.
 */
class GameInfoBarSegment(activity: BaseActivity, data: GameController) :
    ActivityModule<GameController>(activity, data), TimeDisplay, SgfNodeListener {
    lateinit var whoLabel: TextView
    lateinit var winrateBar: WinrateBar
    lateinit var blackWinrateBtn: TextView
    lateinit var whiteWinrateBtn: TextView
    lateinit var blackScoreBtn: TextView
    lateinit var whiteScoreBtn: TextView
    lateinit var blackMoveBtn: TextView
    lateinit var whiteMoveBtn: TextView
    lateinit var blackTimeView: TextView
    lateinit var whiteTimeView: TextView

    override fun onResumeModule() {
        winrateBar.changeThreshold = Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15)
    }

    /** A player's remaining time changed: shown on the UI thread (a negative time is overtime). */
    override fun onTimeDisplay(color: Byte, time: Int) {
        runOnUiThread(ClockRunnable(color, time, this))
    }

    override fun updateNames() {}

    override fun updateCaptures() {}

    /** The current node changed, or an engine's analysis of it did: its winrate is shown. */
    override fun onNodeChanged(node: SgfNode2) = showNodeWinrate(node)

    /** Shows the winrate stored on [node], or clears the bar (DelayedTask kind 0). */
    fun showNodeWinrate(node: SgfNode) {
        runOnUiThread(DelayedTask(this, 0, node))
    }
}
