package app.ui2

import analyser.engine.AnalyseThread
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import com.kyleduo.switchbutton.SwitchButton
import kotlinx.coroutines.launch
import app.main.EngineDialogHelper
import app.main.EventTracker
import app.main.SizeSpec
import cn.garlavik.aq.core.GameConfig
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.GameSession
import cn.garlavik.aq.module.common.Engine
import cn.garlavik.aq.view.GroupButtonView
import kotlin.jvm.internal.Ref
import sgf.SgfGame
import sgf.SgfNode2

/*
 * The names the game screen's segments call the controller, the game record and the settings
 * dialogs' listeners by.
 */

typealias ProgressCancelListener = ModeDialogCancelListener
typealias AnalyseCancelListener = ModeDialogClickListener
typealias PlayCancelListener = ModeResetClickListener
typealias CheckedChangeListener = PanelVisibilityListener
typealias PlayEngineSelectedListener = AnalyseEngineSelectedListener
typealias PlayRuleSelectedListener = AnalyseRuleSelectedListener

/** Keeps the engine picked in the settings' engine list. */
class AnalyseEngineSelectedListener(
    private val engineRef: Ref.ObjectRef<Engine>,
    private val engines: ArrayList<Engine>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        engineRef.element = engines[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/**
 * Puts the picked rule's usual komi in the komi field: 6.5 for Japanese rules, 0 for stone-scoring,
 * else 7.5, when the rule changes. The first call only reports the rule the dialog opened with,
 * whose komi field already holds the game's.
 */
class AnalyseRuleSelectedListener(private val etKomi: EditText) : AdapterView.OnItemSelectedListener {
    private var shown = -1

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (shown != -1 && position != shown) etKomi.setText(when (position) { 1 -> "6.5"; 2 -> "0.0"; else -> "7.5" })
        shown = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

// The settings' list callbacks, as the engine list and the think-limit dialog take them.
@Suppress("UNCHECKED_CAST")
fun ConditionsCallback(conditions: SizeSpec, tvThinkTime: TextView) =
    StateCopyAction(conditions, tvThinkTime) as (SizeSpec) -> Unit

@Suppress("UNCHECKED_CAST")
fun AnalyseEngineListCallback(engineRef: Ref.ObjectRef<Engine>, adapter: ArrayAdapter<Engine>, spinner: Spinner, engines: ArrayList<Engine>) =
    EngineSelectAction(engineRef, adapter, spinner, engines) as (Engine) -> Unit

@Suppress("UNCHECKED_CAST")
fun PlayEngineListCallback(engineRef: Ref.ObjectRef<Engine>, adapter: ArrayAdapter<Engine>, spinner: Spinner, engines: ArrayList<Engine>) =
    EngineSpinnerSelector(engineRef, adapter, spinner, engines) as (Engine) -> Unit

/** Play by level (tag 0) shows the level list, custom play (tag 1) the engine list; the think limits follow. */
class PlayModeChangeListener(
    private val llLevel: LinearLayout,
    private val layoutRank: LinearLayout,
    private val conditions: SizeSpec,
    private val tvThinkTime: TextView
) : GroupButtonView.OnTagCheckedListener {
    override fun onTagChecked(group: RadioGroup, tag: String) {
        val byLevel = tag == "0"
        llLevel.visibility = if (byLevel) View.VISIBLE else View.GONE
        layoutRank.visibility = if (byLevel) View.GONE else View.VISIBLE
        conditions.square = byLevel
        tvThinkTime.text = conditions.toString()
    }
}

/** Opens or closes the analysis settings' more options, turning the arrow and scrolling to them. */
class ToggleVisibilityListener(
    private val llTitle: LinearLayout,
    private val fragment: GameFragment,
    private val llTextBookSwitch: RelativeLayout,
    private val llTextBadMoveSwitch: RelativeLayout,
    private val ivExpand: ImageView,
    private val root: View
) : (View) -> Unit {
    override fun invoke(view: View) {
        llTitle.isSelected = !llTitle.isSelected
        val visibility = if (llTitle.isSelected) View.VISIBLE else View.GONE
        llTextBookSwitch.visibility = visibility
        llTextBadMoveSwitch.visibility = visibility
        fragment.activity.launch { MoreArrowScrollCoroutine(ivExpand, llTitle, root).run() }
    }
}

/**
 * Opens or closes the play settings' more options, turning the arrow and scrolling to them; the
 * clock rows show only while the time limit is on.
 */
class OptionVisibilityListener(
    private val llTitle: LinearLayout,
    private val fragment: GameFragment,
    private val llTextPondering: RelativeLayout,
    private val llTextBookSwitch: RelativeLayout,
    private val llTextBadMoveSwitch: RelativeLayout,
    private val llTextTimeLimitSwitch: RelativeLayout,
    private val llTextTimeLimit: RelativeLayout,
    private val sbTimeLimit: SwitchButton,
    private val llTextByoyomiTime: RelativeLayout,
    private val llTextByoyomiCount: RelativeLayout,
    private val ivExpand: ImageView,
    private val root: View
) : (View) -> Unit {
    override fun invoke(view: View) {
        llTitle.isSelected = !llTitle.isSelected
        val visibility = if (llTitle.isSelected) View.VISIBLE else View.GONE
        llTextPondering.visibility = visibility
        llTextBookSwitch.visibility = visibility
        llTextBadMoveSwitch.visibility = visibility
        llTextTimeLimitSwitch.visibility = visibility
        val clockVisibility = if (llTitle.isSelected && sbTimeLimit.isChecked) View.VISIBLE else View.GONE
        llTextTimeLimit.visibility = clockVisibility
        llTextByoyomiTime.visibility = clockVisibility
        llTextByoyomiCount.visibility = clockVisibility
        fragment.activity.launch { PlaySettingsArrowCoroutine(ivExpand, llTitle, root).run() }
    }
}
typealias GameModeSegment = GameFragment

/** The no-op cancel action as Kotlin callers pass it. */
@Suppress("UNCHECKED_CAST")
val NoOpCancelAction: () -> Unit get() = app.base.NoOpCancelAction.INSTANCE as () -> Unit

// The game-mode segment's names for the session's engine and opening book and the controller's mode and settings.
/** The engine thread: the session's engineSession. */
val GameSession.analyseThread: AnalyseThread? get() = engineSession

/** The opening book the engine's turns look up: the session's moveNode. */
var GameSession.openingBook: go.engine.OpeningBook?
    get() = moveNode
    set(value) {
        moveNode = value
    }

/** Mode 0 analysis, 1 play against the AI: the toolbar follows it (resign shown in play, hint and heat map). */
fun GameController.setMode(mode: Int) {
    // auto-play stops with the mode, as the duel's start stops it
    if (gameSession.isFinished) notifyLoaded()
    gameSession.gameMode = mode
    for (toolbar in gameSession.mEngineStateListeners.filterIsInstance<GamePanel>()) toolbar.onEngineStateChanged(mode)
}

/** Takes the changed settings: the listeners refresh and the analysis restarts. */
fun GameController.saveGameConfig(config: GameConfig) = setGameConfig(config)

/** The analysis the stop/start switch resumes and pauses: the controller's analyzer. */
val GameController.boardController: app.analyser.AnalysisController get() = analyzer

/** Stops and lets go of the engine (stopped by the user, or failed to start). */
fun GameController.stopEngine() {
    // the AI's pending move reads the engine: it goes with it
    analyzer.aiMoveJob?.cancel()
    gameSession.engineSession?.stopEngines()
    analyzer.mainHandler.handler.removeCallbacksAndMessages(null)
    gameSession.engineSession = null
}
