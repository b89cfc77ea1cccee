/*
 * Drives the game screen's toolbar, sounds and result dialogs as a listener of board, score and
 * engine events from the shared GameController. Each played move plays a stone sound chosen by a
 * preference, plus a capture sound picked by how many stones were taken. A pass can instead end
 * the game on a double pass or show a pass tip in play mode. Score and end-of-game results open a
 * result dialog, sometimes with confetti. Engine state changes swap the auto-play icon and resign
 * button by game mode, then refresh the heat map visibility.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.net.toUri
import app.audio.AudioPlayer
import app.base.ActivityModule
import app.base.BaseActivity
import app.base.FragmentArgs
import app.image.UriUtils
import app.ext.IntentUtils
import app.listener.BoardListener
import listener.EngineStateListener
import app.listener.ScoreListener
import app.main.EventTracker
import app.ext.ResultDialogHelper
import app.main.SoundPlayer
import app.imageutil.BoardCoords
import app.util3.Prefs
import cn.garlavik.aq.R
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.module.feedback.FeedbackActivity
import cn.garlavik.lib.go.view.HeatMapView
import go.engine.KoState
import sgf.SgfGame
import sgf.SgfNode2
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Every view field is lateinit and none is assigned here, so they must be set before any callback
 * that uses them runs, or access throws UninitializedPropertyAccessException.
 */
class GamePanel(activity: BaseActivity, data: GameController) :
    ActivityModule<GameController>(activity, data), BoardListener, ScoreListener, EngineStateListener {
    lateinit var scrollView: HorizontalScrollView
    lateinit var hintBtn: ImageView
    lateinit var undoBtn: ImageView
    lateinit var passBtn: ImageView
    lateinit var resignBtn: ImageView
    lateinit var heatMapBtn: ImageView
    lateinit var autoPlayBtn: ImageView
    lateinit var konfettiView: KonfettiView
    lateinit var heatMapView: HeatMapView
    lateinit var extraToolbar: LinearLayout
    lateinit var extraBtn: ImageView
    lateinit var playBtn: ImageView
    lateinit var prevBtn: ImageView
    lateinit var nextBtn: ImageView
    lateinit var variationBtn: ImageView
    lateinit var effectView: View
    lateinit var knightMoveView: HeatMapView

    /** Auto-play started or stopped: the play button shows pause while it runs */
    override fun onNoticeToggled(shown: Boolean) = updateAutoPlayIcon(shown)

    /**
     * Turn changes, game and node display, and commentary need nothing from this panel, so these
     * callbacks are empty.
     */
    override fun onTurnChanged(newColor: Byte) {}

    override fun showGame(node: SgfGame?) {}

    override fun onStateChanged(move: KoState?) {
        move ?: return
        var capturedCount = 0
        // Speech stays off unless the preference has been set to true.
        val ttsEnabled = Prefs.sharedPreferences.getBoolean("KEY_TTS_ENABLE", false)
        val stone = move.stone
        if (ttsEnabled) {
            SoundPlayer.speakMove(stone, state.state.boardSize)
        }
        // Unset coordinates mark a pass. This branch returns before any stone sound, and it acts
        // only in play mode.
        if (BoardCoords.isUnset(stone.coords)) {
            val data = state
            if (data.state.isPlayMode()) {
                // Two passes in a row notify the game-over listener. Otherwise the tip may name
                // the passing color, where 1 is black and any other value white.
                if (data.state.gameRecord.isDoublePass()) {
                    data.state.gameOverListener?.onGameOver()
                } else if (data.state.shouldShowPassTip()) {
                    val message = activity.getString(
                        2131886420,
                        activity.getString(if (stone.color == 1.toByte()) R.string.black else R.string.white)
                    )
                    activity.showMessageDialog(message, activity.getString(R.string.dialog_confirm))
                }
            }
            return
        }
        // 0 silences both the stone and capture sounds, and 1 is the default. Values outside 0–3
        // play no stone sound but still reach the capture check.
        val soundType = Prefs.getInt("KEY_PUT_STONE_SOUND", 1)
        if (soundType != 0) {
            when (soundType) {
                1 -> AudioPlayer.play(activity.application, UriUtils.buildUri(4, 2131820548.toString()))
                2 -> AudioPlayer.play(activity.application, UriUtils.buildUri(4, 2131820546.toString()))
                3 -> AudioPlayer.play(activity.application, UriUtils.buildUri(4, 2131820547.toString()))
            }
            // Sums the stones over all captured chains. Chains of 1 and 2 stones give 3, which
            // selects the second capture sound, while totals of 1 or 2 select the first.
            for (chain in move.capturedChains) {
                capturedCount += chain.stones.size
            }
            if (capturedCount > 0) {
                val captureSound = if (capturedCount <= 2) 2131820563 else 2131820564
                AudioPlayer.play(activity.application, UriUtils.buildUri(4, captureSound.toString()))
            }
        }
    }

    /**
     * Same sound choice as onStateChanged, but with no speech and no pass handling, so a pass is
     * silent.
     */
    override fun onStateUpdated(move: KoState?) {
        move ?: return
        if (BoardCoords.isUnset(move.stone.coords)) {
            return
        }
        val soundType = Prefs.getInt("KEY_PUT_STONE_SOUND", 1)
        if (soundType != 0) {
            when (soundType) {
                1 -> AudioPlayer.play(activity.application, UriUtils.buildUri(4, 2131820548.toString()))
                2 -> AudioPlayer.play(activity.application, UriUtils.buildUri(4, 2131820546.toString()))
                3 -> AudioPlayer.play(activity.application, UriUtils.buildUri(4, 2131820547.toString()))
            }
            var capturedCount = 0
            for (chain in move.capturedChains) {
                capturedCount += chain.stones.size
            }
            if (capturedCount > 0) {
                val captureSound = if (capturedCount <= 2) 2131820563 else 2131820564
                AudioPlayer.play(activity.application, UriUtils.buildUri(4, captureSound.toString()))
            }
        }
    }

    /**
     * 展示彩色礼花
     */
    fun showConfetti() {
        ParticleSystem(konfettiView)
            .addColors(Color.YELLOW, Color.CYAN, Color.MAGENTA)
            .setDirection(0.0, 360.0)
            .setSpeed(1.0f, 4.0f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12, 6.0f))
            .setPosition(-48.0f, konfettiView.width + 48.0f, -48.0f, -48.0f)
            .streamFor(100, 4000L)
    }

    /**
     * Copies the current mode's hidden flag into the button's selected state. In any other mode
     * the button keeps its previous state before visibility is derived.
     */
    fun updateHeatMap() {
        state.state.apply {
            when {
                isAnalyzeMode() -> heatMapBtn.setSelected(analyzeHeatMapHidden)
                isPlayMode() -> heatMapBtn.setSelected(playHeatMapHidden)
            }
        }
        // a selected button means the heat map is hidden
        heatMapView.visibility = if (!heatMapBtn.isSelected) View.VISIBLE else View.GONE
    }

    /**
     * Acts only in play mode. A score of -2 picks the resign message for the color and 0 picks the
     * draw message. Any other score uses wording by rule name, with unknown names falling back to
     * the Chinese-rule string.
     */
    override fun onGameResult(color: Byte, score: Float) {
        val data = state
        if (data.state.isPlayMode()) {
            val message = when (score) {
                -2F -> activity.getString(
                    if (color == 1.toByte()) R.string.black_resigns else R.string.white_resigns
                )
                0F -> activity.getString(R.string.draw_with_0)
                else -> when (data.ruleName()) {
                    "japanese" -> activity.getString(
                        R.string.color_won_with_score_japanese,
                        if (color == 1.toByte()) activity.getString(2131887168) else activity.getString(2131886204),
                        score
                    )
                    "stone-scoring" -> activity.getString(
                        R.string.color_won_with_score_stone_scoring,
                        if (color == 1.toByte()) activity.getString(2131887168) else activity.getString(2131886204),
                        score
                    )
                    else -> activity.getString(
                        R.string.color_won_with_score_chinese,
                        if (color == 1.toByte()) activity.getString(2131887168) else activity.getString(2131886204),
                        score
                    )
                }
            }
            ResultDialogHelper.show(activity, message, data)
            // Confetti plays only when the reported color differs from the stored player color.
            if (color != data.gameConfig().mPlayModeConfig.mPlayerColor) {
                showConfetti()
            }
        }
    }

    fun onGameEnd() {}

    override fun showNode(node: SgfNode2?) {}

    /**
     * In play mode, a win for the player's own color opens the victory dialog and returns early.
     * That dialog's dismissal goes to PositiveCommentGuideListener and confetti plays. Every other
     * case shows the generic color-won message.
     */
    fun showResult(color: Byte) {
        val data = state
        val message: String
        if (data.state.isPlayMode()) {
            val playerColor = data.gameConfig().mPlayModeConfig.mPlayerColor
            if (color == playerColor) {
                val wonMessage = activity.getString(R.string.play_victory)
                ResultDialogHelper.show(activity, wonMessage, data)
                    .setOnDismissListener(PositiveCommentGuideListener(this))
                showConfetti()
                return
            }
            message = activity.getString(
                R.string.play_over_color_won,
                if (color == 1.toByte()) activity.getString(R.string.black) else activity.getString(R.string.white)
            )
        } else {
            message = activity.getString(
                R.string.play_over_color_won,
                if (color == 1.toByte()) activity.getString(R.string.black) else activity.getString(R.string.white)
            )
        }
        ResultDialogHelper.show(activity, message, data)
    }

    /**
     * Mode 1 stops the analyzer when playState is 1 and shows the resign button. Other mode values
     * leave the icon and button untouched, but the heat map is refreshed in every case.
     */
    override fun onEngineStateChanged(playState: Int) {
        // a game loaded (0) keeps the toolbar of the session's mode
        when (state.gameSession.gameMode) {
            0 -> {
                autoPlayBtn.setImageResource(R.drawable.icon_robot_arrow)
                resignBtn.visibility = View.GONE
            }
            1 -> {
                if (playState == 1) state.analyzer.stop()
                autoPlayBtn.setImageResource(R.drawable.icon_robot_arrow_select)
                resignBtn.visibility = View.VISIBLE
            }
        }
        updateHeatMap()
    }

    override fun showCommentary(message: String?) {}

    /**
     * Only analyze mode changes the icon: pause while auto-play runs, the robot arrow otherwise.
     */
    fun updateAutoPlayIcon(isEngine: Boolean) {
        if (state.state.isAnalyzeMode()) {
            autoPlayBtn.setImageResource(if (isEngine) R.drawable.icon_pause else R.drawable.icon_robot_arrow)
        }
    }

    /**
     * Always returns null.
     */
    override fun nodeAt(index: Int): SgfNode2? {
        return null
    }

    /**
     * Starts FeedbackActivity with an empty extras array.
     */
    class OpenFeedbackAction(private val watermarkModule: GamePanel) : () -> Unit {
        override fun invoke() {
            val context: Context = watermarkModule.activity
            val intent = Intent(context, FeedbackActivity::class.java)
            IntentUtils.fillExtras(intent, emptyArray<Pair<String, Any?>>())
            context.startActivity(intent)
        }
    }

    /**
     * Opens this app's store page through a market URI. A launch failure, such as no activity to
     * handle the URI, is printed and swallowed, and the tracking event is sent either way.
     */
    class RateAppAction(private val watermarkModule: GamePanel) : () -> Unit {
        override fun invoke() {
            try {
                val activity = watermarkModule.activity
                activity.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${activity.packageName}".toUri()).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            EventTracker().apply {
                mEventName = "2019"
            }.show()
        }
    }
}
