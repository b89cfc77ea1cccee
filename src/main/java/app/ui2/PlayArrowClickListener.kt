/*
 * Handles a tap on the play arrow in one of two ways, chosen by gameState.isSpecialMode. In
 * special mode, a finished tree navigator is stopped; otherwise a dialog opens that asks for an
 * auto play interval, prefilled from Prefs, and DialogClickListener handles its OK button. Outside
 * special mode, the tap resigns the current game through ScoreManager when game and player info
 * exist and canResign allows it. A resign also shows a toast and an interstitial ad and sends
 * tracking event 2027.
 */
package app.ui2

import android.view.View
import android.widget.ImageView
import app.ads.AdManager
import app.main.EventTracker
import app.main.ScoreManager
import app.ui2.GamePanel
import app.util3.Prefs
import app.util3.ToastUtil
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove
import cn.garlavik.aq.R
import cn.garlavik.aq.view.PlusMinusEditText
import cn.garlavik.lib.base.util.InflateUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PlayArrowClickListener(val segment: GamePanel) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        val gameController = segment.state

        val startAutoPlay = gameController.gameState.isSpecialMode
        val activity = segment.activity
        if (startAutoPlay) {
            // AUTO PLAY
            val treeNavigator = gameController.treeNavigator
            // When the navigator has already finished, the tap only stops it and no dialog opens.
            if (treeNavigator.state.isFinished) {
                treeNavigator.stop()
            } else {
                val view: View =
                    InflateUtil.inflate(activity, R.layout.dialog_auto_play, null, false)
                val numberEditText = view.findViewById<PlusMinusEditText>(R.id.edtPlus)
                // The field accepts 200 to 60000, and the saved value, or 2000 when none is
                // stored, is set after the range.
                numberEditText.setRange(200, 60000)
                val cachedMillisecond = Prefs.getInt(
                    "KEY_LAST_AUTO_PLAY_INTERNAL_V2",
                    2000
                )
                numberEditText.setNumber(cachedMillisecond)
                val openBuilder = MaterialAlertDialogBuilder(activity)
                openBuilder.setView(view)
                // DialogClickListener receives the segment, 0 and the number field, so it can read
                // the chosen interval when OK is pressed.
                openBuilder.setPositiveButton(R.string.OK, DialogClickListener(segment, 0, numberEditText))
                // A null listener means Cancel only closes the dialog, so auto play does not
                // start.
                openBuilder.setNegativeButton(R.string.CANCEL, null)
                openBuilder.show()
            }
        } else {
            // The engine finds the player's move and plays it
            val gameState = gameController.gameState
            val gameInfo = gameState.gameInfo
            if (gameInfo != null) {
                val playerInfo = gameState.playerInfo
                // Both non-null player info and canResign are required; without them the tap does
                // nothing.
                if (playerInfo != null && gameState.canResign()) {
                    ToastUtil.showToast(activity, 2131886130)
                    AdManager.showInterstitialAd(activity, "resign_interstitial")
                    // The controller snapshot and a BestMoveHandler are handed over with the game
                    // and player info. The handler is cast to the callback type that resign takes.
                    ScoreManager.resign(gameInfo, playerInfo, gameController.snapshot(), BestMoveHandler(segment) as (FloatArray, LeelaAnalyseMove) -> Unit)
                    val tracker = EventTracker()
                    tracker.eventName = "2027"
                    tracker.send()
                }
            }
        }
    }
}
