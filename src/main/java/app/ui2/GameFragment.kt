/*
 * Drives the board screen's engine and its two settings dialogs, working on the GameController
 * held as state. startAnalyse builds an AnalyseThread for the current mode's engine config and
 * attaches it to the controller. Once attached, it decides from mode, turn and switch whether the
 * board controller resumes; stopAndHideStop undoes this. showAnalyseSettings and showPlaySettings
 * inflate dialogs filled from gameConfig and gameSession and hand their widgets to listener
 * objects. The companion's applyAnalyseSettings and applyPlaySettings read those widgets back,
 * write the config, set up a new or changed board, send a kata-set-param command and restart the
 * engine when needed. stopBtn and stateSwitch must be set before any of this runs, and stateSwitch
 * with switchSuppressed carries the on or off state between suspendSwitch, onResume and the engine
 * paths.
 */
package app.ui2

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import gtp.AnalyserConnection
import gtp.AnalyserFailure
import analyser.engine.AnalyseListener
import analyser.engine.AnalyseThread
import app.base.ActivityModule
import app.base.BaseActivity
import app.base.FragmentArgs
import app.base.NoOpCancelAction
import app.callback.ClientRunnable
import app.engine.EngineConfigResolver
import app.engine.EngineListener
import app.main.DialogHelper
import app.main.EngineDialogHelper
import app.main.EventTracker
import app.ui2.GameOpeningBook as OpeningBook
import app.main.PdaUtils
import app.main.SizeSpec
import app.analyser.TaskRunnable
import sgf.SgfNode2 as GameNode
import sgf.SgfGame
import app.util.GoUtils
import app.util2.BoardUtils
import app.util2.Features
import app.ext.ClickHelper
import cn.garlavik.aq.R
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.setBoardSize
import cn.garlavik.aq.core.setKomi
import cn.garlavik.aq.core.setRule
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataConfig
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataVIPConfig
import cn.garlavik.aq.core.engine.leela.remote.RemoteLeelaConfig
import cn.garlavik.aq.module.common.Engine
import cn.garlavik.aq.view.GroupButtonView
import cn.garlavik.aq.view.LeftRightButton
import cn.garlavik.aq.view.PlusMinusEditText
import cn.garlavik.lib.base.util.InflateUtil
import com.kyleduo.switchbutton.SwitchButton
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * Screen module over a GameController, reached as state, that also takes engine events as an
 * EngineListener; suspendSwitch, onResume, onDestroyModule and onStateChanged are its overrides.
 */
class GameFragment(activity: BaseActivity, data: GameController) : ActivityModule<GameController>(activity, data), EngineListener {
    /**
     * Stop control for a running engine: the attach callback in startAnalyse shows it only for the
     * three remote config types, and stopAndHideStop hides it again.
     */
    lateinit var stopBtn: ImageView
    /**
     * On or off switch for the engine in the special mode. The attach callback resumes the board
     * only while it is checked, and applyAnalyseSettings starts analysis only while it is checked.
     * An engine failure or a confirmed cancel unchecks it.
     */
    lateinit var stateSwitch: SwitchButton
    lateinit var levelButton: LeftRightButton
    /**
     * Set by suspendSwitch after it unchecks stateSwitch, so the next onResume checks the switch
     * again once and clears the flag; without it onResume leaves the switch as it is.
     */
    @JvmField
    var switchSuppressed: Boolean = false

    /**
     * Turns the switch off and records that it did, so that onResume can turn it back on.
     */
    override fun suspendSwitch() {
        stateSwitch.setChecked(false)
        switchSuppressed = true
    }

    /**
     * Tearing the module down goes through the same stop path as a cancel: progress dialog
     * dismissed, engine stopped, stop button hidden.
     */
    override fun onDestroyModule() {
        stopAndHideStop()
    }

    /**
     * Starts an engine for the current mode: the special mode uses the analysis engine config, any
     * other mode the play engine config. A progress dialog is shown first, and cancelling it goes
     * to ProgressCancelListener. The new AnalyseThread is handed to controller.attachEngine, whose
     * callback decides whether the board resumes.
     */
    fun startAnalyse() {
        activity.showProgressDialog().setOnCancelListener(ProgressCancelListener(this))
        val controller = state
        val config = if (controller.gameSession.isSpecialMode)
            controller.gameConfig.mAnalyseModeConfig.mAnalyseEngineConfig
        else
            controller.gameConfig.mPlayModeConfig.mPlayEngineConfig
        val analyseThread = AnalyseThread()
        // The failure callback ignores its three arguments; it stops the engine and, in the
        // special mode, unchecks the switch if it is on, so the switch does not stay on after a
        // failure. The engine's cache is then set to the thread's cache object, so both refer to
        // the same one.
        analyseThread.primaryEngine = BoardUtils.createEngine(activity, config) { _, _, _ ->
            stopAndHideStop()
            if (state.gameSession.isSpecialMode) {
                if (stateSwitch.isChecked) {
                    stateSwitch.setChecked(false)
                }
            }
        }.also { it.cache = analyseThread.cache }
        // Connection events are posted to the UI thread with runOnUiThread: a connect posts
        // TaskRunnable with 1, and a failed connect posts ClientRunnable with the client, the
        // failure (which may be null) and 1.
        analyseThread.addListener(object : AnalyseListener {
            override fun onConnected(client: AnalyserConnection) {
                runOnUiThread(TaskRunnable(1, this@GameFragment))
            }

            // The starting event needs no UI work here.
            override fun onStarting(client: AnalyserConnection) {
            }

            override fun onConnectFailed(client: AnalyserConnection, failure: AnalyserFailure?) {
                runOnUiThread(ClientRunnable(this@GameFragment, client, failure, 1))
            }
        })
        // Runs after the thread is attached. It first moves the controller to the session's
        // current node when there is one, then sets the stop button, then chooses whether to
        // resume the board controller.
        controller.attachEngine(analyseThread) {
            val current = state
            val moveNode = current.gameSession.mSgfNode
            if (moveNode != null) {
                current.goToNode(moveNode)
            }
            // Only remote engines can be stopped by the user
            stopBtn.visibility =
                if (config is RemoteKataConfig || config is RemoteKataVIPConfig || config is RemoteLeelaConfig)
                    View.VISIBLE
                else
                    View.GONE
            // Resume rules. In the special mode the board resumes only while the switch is on. In
            // mode one it resumes when the current node exists and has not ended, and either it is
            // not the player's turn or pondering is on. In any other mode nothing resumes.
            // Example: mode one, player's turn, pondering off, nothing resumes.
            val session = state
            if (session.gameSession.isSpecialMode) {
                if (stateSwitch.isChecked) {
                    session.boardController.resume()
                }
            } else if (session.gameSession.isModeOne) {
                val c3 = session.gameSession.mSgfNode
                if ((!session.gameSession.isPlayerTurn) && c3 != null && !c3.isEnded()) {
                    session.boardController.resume()
                } else if (session.gameSession.isPlayerTurn) {
                    val node = session.gameSession.mSgfNode
                    if (node != null && !node.isEnded() && session.gameConfig.mPlayModeConfig.mPondering) {
                        session.boardController.resume()
                    }
                }
            }
        }
    }

    /**
     * Shared stop path for the failure callback, confirmCancel and onDestroyModule: it dismisses
     * the progress dialog from startAnalyse, stops the controller's engine and hides the stop
     * button, in that order.
     */
    fun stopAndHideStop() {
        activity.dismissProgressDialog()
        state.stopEngine()
        stopBtn.visibility = View.GONE
    }

    /**
     * Replaces the loaded game with an empty one. The controller is notified and the session name
     * cleared. Then a fresh SgfGame with the app title, the new-game name, board size, komi,
     * handicap, rule and a new empty root node is passed to loadGame with 0.
     */
    fun startNewGame(boardSize: Int, komi: Float, handicap: Int, rule: String?) {
        val c_ = state
        c_.notifyLoaded()
        // a new game's clocks start full again
        c_.playManager.resetTimes()
        c_.gameSession.gameName = null
        val g = SgfGame()
        g.setApplication(activity.getString(R.string.title_app))
        g.setGameName(activity.getString(R.string.game_search_new))
        g.setBoardSize(boardSize)
        g.setKomi(komi)
        // The handicap goes in as the text of the SGF HA property, e.g. 3 becomes "3" and 0
        // becomes "0".
        g.putProperty("HA", handicap.toString() + "")
        g.setRule(rule)
        g.rootNode = GameNode()
        c_.loadGame(g, 0)
    }

    /**
     * Opens the analysis settings dialog. newBoardStyle picks the default handicap, rule and komi
     * and the title text; newGame goes to the cancel and OK listeners.
     */
    fun showAnalyseSettings(newBoardStyle: Boolean, newGame: Boolean) {
        val engines: ArrayList<Engine> = EngineDialogHelper.getEngines()
        var engineIndex = 0
        val controller = state
        // Linear scan for the engine whose config equals the saved analysis engine config. With no
        // match engineIndex ends at engines.size and is reset to 0; for example, three engines
        // with no match give 3, then 0. The list must hold at least one engine, since engines[0]
        // is read.
        run {
            val iterator: Iterator<Engine> = engines.iterator()
            while (iterator.hasNext()) {
                val engine: Engine = iterator.next()
                if (engine.config == controller.gameConfig.mAnalyseModeConfig.mAnalyseEngineConfig) {
                    break
                }
                ++engineIndex
            }
        }
        if (engineIndex >= engines.size) {
            engineIndex = 0
        }
        // Shared holder for the chosen engine: the spinner listener, the engine list callback and
        // the OK listener all use engineRef.element, so a choice made in one is seen by the
        // others.
        val engineRef = Ref.ObjectRef<Engine>()
        engineRef.element = engines[engineIndex]
        val root = InflateUtil.inflate<View>(activity, R.layout.view_settings_analyse_board_size, null, false)
        val etBoardSize: PlusMinusEditText = root.findViewById(R.id.et_board_size)
        // Board size field keeps 9 to 19 and starts at the session's size.
        etBoardSize.setRange(9, 19)
        etBoardSize.setNumber(controller.gameSession.boardSize)
        val spHandicap = root.findViewById<Spinner>(R.id.sp_handicap)
        val layoutRank = root.findViewById<LinearLayout>(R.id.layout_rank)
        val spEngine = root.findViewById<Spinner>(R.id.sp_engine)
        // The engine spinner shows each Engine through its toString, as ArrayAdapter does.
        val engineAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, engines)
        engineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spEngine.setAdapter(engineAdapter)
        spEngine.setSelection(engineIndex, true)
        spEngine.onItemSelectedListener = AnalyseEngineSelectedListener(engineRef, engines)
        // The engine list button opens the list with the current choice; its callback also
        // receives the adapter, spinner and list.
        ClickHelper.setOnClick(root.findViewById<Button>(R.id.btn_engine_list)) {
            EngineDialogHelper.showEngineList(
                activity,
                engineRef.element,
                AnalyseEngineListCallback(engineRef, engineAdapter, spEngine, engines)
            )
        }
        layoutRank.visibility = View.GONE
        val etThinkTime: PlusMinusEditText = root.findViewById(R.id.et_maxthinktime)
        // Think time keeps 0 to 3600 and starts at the saved analysis time; applyAnalyseSettings
        // writes its number back into mAnalyseTime.
        etThinkTime.setRange(0, 3600)
        etThinkTime.setNumber(controller.gameConfig.mAnalyseModeConfig.mAnalyseTime)
        val etKomi = root.findViewById<EditText>(R.id.et_komi)
        ClickHelper.setOnClick(root.findViewById<TextView>(R.id.btn_about_komi)) {
            activity.showMessageDialogWithResId(
                R.string.message_setting_komi
            )
        }
        val spRule = root.findViewById<Spinner>(R.id.sp_rule)
        // The rule spinner's listener is given the komi field.
        spRule.onItemSelectedListener = AnalyseRuleSelectedListener(etKomi)
        var komi: String
        // Defaults for a new board: with Features.isChinese() handicap entry 0, rule entry 0 and
        // komi 7.5, otherwise entry 1 for both and komi 6.5. An existing board shows its own
        // values.
        if (newBoardStyle) {
            if (Features.isChinese()) {
                spHandicap.setSelection(0)
                spRule.setSelection(0)
                komi = "7.5"
            } else {
                spHandicap.setSelection(1)
                spRule.setSelection(1)
                komi = "6.5"
            }
        } else {
            val nHandicapStones = controller.gameSession.handicapStones
            // Handicap entries are offset: 0 stones show entry 0 and n stones show entry n - 1.
            // For example, 3 stones select entry 2, and the apply functions map entry 2 back to 3
            // stones; a single stone also shows entry 0.
            spHandicap.setSelection(if (nHandicapStones == 0) 0 else nHandicapStones - 1)
            // The rule entry comes from EngineConfigResolver.getRuleIndex, and the apply functions
            // turn the entry back into a rule with getRule.
            spRule.setSelection(EngineConfigResolver.getRuleIndex(controller.rule))
            komi = controller.gameSession.komi.toString()
        }
        etKomi.setText(komi)
        ClickHelper.setOnClick(root.findViewById<TextView>(R.id.btn_about_rule)) {
            activity.showMessageDialogWithResId(
                R.string.message_setting_rule
            )
        }
        val llTextBookSwitch = root.findViewById<RelativeLayout>(R.id.ll_opening_book)
        ClickHelper.setOnClick(root.findViewById<TextView>(R.id.tv_opening_book)) {
            activity.showMessageDialogWithResId(
                R.string.message_opening_book_switch
            )
        }
        val sbOpeningBook = root.findViewById<SwitchButton>(R.id.sb_opening_book)
        // The opening book and bad move fix switches start off each time the dialog opens,
        // whatever the saved config holds.
        sbOpeningBook.setCheckedImmediately(false)
        val llTextBadMoveSwitch = root.findViewById<RelativeLayout>(R.id.ll_bad_move_fix)
        ClickHelper.setOnClick(root.findViewById<TextView>(R.id.tv_bad_move_fix)) {
            activity.showMessageDialogWithResId(R.string.message_bad_move_fix_switch)
        }
        val sbBadMoveFix = root.findViewById<SwitchButton>(R.id.sb_bad_move_fix)
        sbBadMoveFix.setCheckedImmediately(false)
        val llTitle = root.findViewById<LinearLayout>(R.id.ll_title)
        val ivExpand = root.findViewById<ImageView>(R.id.iv_expand)
        // Clicking the title toggles the opening book and bad move fix rows and the expand icon
        // through ToggleVisibilityListener; the title itself is hidden just below.
        ClickHelper.setOnClick(
            llTitle,
            ToggleVisibilityListener(llTitle, this, llTextBookSwitch, llTextBadMoveSwitch, ivExpand, root)
        )
        llTitle.setVisibility(View.GONE)
        // The dialog gets a custom title inflated from prompt_title, with text chosen by
        // newBoardStyle.
        val c0 = AlertDialog.Builder(activity)
        val titleView = LayoutInflater.from(activity).inflate(R.layout.prompt_title, null)
        val tvTitle = titleView.findViewById<TextView>(R.id.tvMessage)
        tvTitle.setText(if (newBoardStyle) R.string.label_analyse_new_game else R.string.label_analyse_game_options)
        c0.setCustomTitle(titleView)
        c0.setView(root)
        // The positive button gets no listener here. Setting its click listener after show
        // replaces the dialog's own handler, so OK does not close the dialog by itself and the
        // apply functions dismiss it when done.
        c0.setPositiveButton(R.string.button_ok, null)
        c0.setNegativeButton(R.string.button_cancel, AnalyseCancelListener(newGame, this))
        // Not cancelable, so back and outside taps do not close it; only the two buttons end it.
        c0.setCancelable(false)
        val dialog = c0.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(QuickStartClickListener(
                etBoardSize,
                engineRef,
                this,
                spHandicap,
                newBoardStyle,
                newGame,
                sbOpeningBook,
                sbBadMoveFix,
                etThinkTime,
                spRule,
                etKomi,
                dialog
            ))
    }

    /**
     * Opens the play settings dialog in the same way as showAnalyseSettings. It adds colour,
     * level, thinking conditions, play mode, resign, time limit, pondering, game type and style.
     */
    fun showPlaySettings(newBoardStyle: Boolean, newGame: Boolean) {
        val engines: ArrayList<Engine> = EngineDialogHelper.getEngines()
        var engineIndex = 0
        val controller = state
        // This scan compares the whole Engine with the saved custom engine, not its config; with
        // no match it falls back to entry 0, as in the analysis dialog.
        run {
            val iterator: Iterator<Engine> = engines.iterator()
            while (iterator.hasNext()) {
                val engine: Engine = iterator.next()
                if (engine == controller.gameConfig.mPlayModeConfig.mCustomEngine) {
                    break
                }
                ++engineIndex
            }
        }
        if (engineIndex >= engines.size) {
            engineIndex = 0
        }
        val engineRef = Ref.ObjectRef<Engine>()
        engineRef.element = engines[engineIndex]
        // Thinking conditions: max think time, min play interval, max first and total playouts,
        // and whether the play mode is 0. The same object goes to ConditionsCallback and to the OK
        // listener, so edits made in the conditions dialog reach applyPlaySettings.
        val conditions = SizeSpec(
            controller.gameConfig.mPlayModeConfig.mMaxThinkTime,
            controller.gameConfig.mPlayModeConfig.mMinPlayInterval,
            controller.gameConfig.mPlayModeConfig.mMaxFirstPlayout,
            controller.gameConfig.mPlayModeConfig.mMaxTotalPlayout,
            controller.gameConfig.mPlayModeConfig.mPlayMode == 0
        )
        val root = InflateUtil.inflate<View>(activity, R.layout.view_settings_play_board_size, null, false)
        val llOption = root.findViewById<LinearLayout>(R.id.ll_option)
        val spColor = root.findViewById<Spinner>(R.id.sp_color)
        // Colour entry 1 is shown only for a stored colour of 1, entry 0 otherwise.
        // applyPlaySettings writes entry 0 as -1 and any other entry as 1, so a stored 0 becomes
        // -1 after OK.
        spColor.setSelection(if (controller.gameConfig.mPlayModeConfig.mPlayerColor != 1.toByte()) 0 else 1)
        val etBoardSize: PlusMinusEditText = root.findViewById(R.id.et_board_size)
        etBoardSize.setRange(9, 19)
        etBoardSize.setNumber(controller.gameSession.boardSize)
        val spHandicap = root.findViewById<Spinner>(R.id.sp_handicap)
        val tvThinkTime = root.findViewById<TextView>(R.id.tv_thinking_time)
        tvThinkTime.text = conditions.toString()
        ClickHelper.setOnClick(root.findViewById<Button>(R.id.btn_thinking_time)) {
            DialogHelper.showConditionsDialog(
                activity,
                conditions,
                ConditionsCallback(conditions, tvThinkTime)
            )
        }
        val llLevel = root.findViewById<LinearLayout>(R.id.ll_level)
        val spLevel = root.findViewById<Spinner>(R.id.sp_level)
        val levelAdapter = ArrayAdapter(
            activity, android.R.layout.simple_spinner_item, getStringArray(R.array.levels)
        )
        levelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spLevel.setAdapter(levelAdapter)
        // The level entry is the saved difficulty and must fall within the levels array.
        spLevel.setSelection(controller.gameConfig.mPlayModeConfig.mDifficulty)
        val layoutRank = root.findViewById<LinearLayout>(R.id.layout_rank)
        val spEngine = root.findViewById<Spinner>(R.id.sp_engine)
        val engineAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, engines)
        engineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spEngine.setAdapter(engineAdapter)
        spEngine.setSelection(engineIndex, true)
        spEngine.onItemSelectedListener = PlayEngineSelectedListener(engineRef, engines)
        ClickHelper.setOnClick(root.findViewById<Button>(R.id.btn_engine_list)) {
            EngineDialogHelper.showEngineList(
                activity,
                engineRef.element,
                PlayEngineListCallback(engineRef, engineAdapter, spEngine, engines)
            )
        }
        layoutRank.visibility = View.GONE
        val groupButtonView = root.findViewById<GroupButtonView>(R.id.gbView)
        // The mode buttons' listener gets the level and rank rows, the conditions and their text
        // view. The saved mode is then checked by its tag, the mode number as text (e.g. 0 becomes
        // "0"), which applyPlaySettings parses back.
        groupButtonView.setOnCheckedChangeListener(PlayModeChangeListener(llLevel, layoutRank, conditions, tvThinkTime))
        groupButtonView.checkByTag(controller.gameConfig.mPlayModeConfig.mPlayMode.toString())
        root.findViewById<View>(R.id.view).visibility = View.GONE
        val etKomi = root.findViewById<EditText>(R.id.et_komi)
        ClickHelper.setOnClick(root.findViewById<TextView>(R.id.btn_about_komi)) {
            activity.showMessageDialogWithResId(R.string.message_setting_komi)
        }
        val spRule = root.findViewById<Spinner>(R.id.sp_rule)
        spRule.onItemSelectedListener = PlayRuleSelectedListener(etKomi)
        var komi: String
        if (newBoardStyle) {
            if (Features.isChinese()) {
                spHandicap.setSelection(0)
                spRule.setSelection(0)
                komi = "7.5"
            } else {
                spHandicap.setSelection(1)
                spRule.setSelection(1)
                komi = "6.5"
            }
            etKomi.setText(komi)
        } else {
            val nHandicapStones = controller.gameSession.handicapStones
            spHandicap.setSelection(if (nHandicapStones == 0) 0 else nHandicapStones - 1)
            spRule.setSelection(EngineConfigResolver.getRuleIndex(controller.rule))
            etKomi.setText(controller.gameSession.komi.toString())
        }
        ClickHelper.setOnClick(root.findViewById<TextView>(R.id.btn_about_rule)) {
            activity.showMessageDialogWithResId(
                R.string.message_setting_rule
            )
        }
        val sbResignable = root.findViewById<SwitchButton>(R.id.sb_resignable)
        // The resign switch is the inverse of mDoNotResign, and applyPlaySettings inverts it back.
        sbResignable.setCheckedImmediately(!controller.gameConfig.mPlayModeConfig.mDoNotResign)
        val llTitle = root.findViewById<LinearLayout>(R.id.ll_title)
        val ivExpand = root.findViewById<ImageView>(R.id.iv_expand)
        val llTextTimeLimit = root.findViewById<RelativeLayout>(R.id.ll_time_limit)
        val etMainTime: PlusMinusEditText = root.findViewById(R.id.et_main_time)
        // Main time takes any value from 0 to Int.MAX_VALUE - 1; the byoyomi fields only get their
        // starting numbers here.
        etMainTime.setRange(0, Int.Companion.MAX_VALUE - 1)
        etMainTime.setNumber(controller.gameConfig.mPlayModeConfig.mPlayerMainTime)
        val llTextByoyomiTime = root.findViewById<RelativeLayout>(R.id.ll_byoyomi_time)
        val etByoyomiTime: PlusMinusEditText = root.findViewById(R.id.et_byoyomi_time)
        etByoyomiTime.setNumber(controller.gameConfig.mPlayModeConfig.mPlayerByoyomiTime)
        val llTextByoyomiCount = root.findViewById<RelativeLayout>(R.id.ll_byoyomi_count)
        val etByoyomiCount: PlusMinusEditText = root.findViewById(R.id.et_byoyomi_count)
        etByoyomiCount.setNumber(controller.gameConfig.mPlayModeConfig.mPlayerByoyomiCount)
        val llTextTimeLimitSwitch = root.findViewById<RelativeLayout>(R.id.ll_time_limit_switch)
        val sbTimeLimit = root.findViewById<SwitchButton>(R.id.sb_time_limit)
        sbTimeLimit.setCheckedImmediately(controller.gameConfig.mPlayModeConfig.mIsPlayerTimed)
        // The time limit switch shows or hides the main time and byoyomi rows through
        // CheckedChangeListener; a second instance is called once below with the starting state.
        sbTimeLimit
            .setOnCheckedChangeListener(CheckedChangeListener(llTextTimeLimit, llTitle, llTextByoyomiTime, llTextByoyomiCount))
        val llTextPondering = root.findViewById<RelativeLayout>(R.id.ll_pondering)
        ClickHelper.setOnClick(root.findViewById<TextView>(R.id.tv_pondering)) {
            activity.showMessageDialogWithResId(
                R.string.message_setting_pondering
            )
        }
        val sbPondering = root.findViewById<SwitchButton>(R.id.sb_pondering)
        // Pondering starts off on each open, so pressing OK without touching it saves mPondering
        // as false; the same holds for the opening book and bad move fix switches.
        sbPondering.setCheckedImmediately(false)
        val llTextBookSwitch = root.findViewById<RelativeLayout>(R.id.ll_opening_book)
        ClickHelper.setOnClick(root.findViewById<TextView>(R.id.tv_opening_book)) {
            activity.showMessageDialogWithResId(
                R.string.message_opening_book_switch
            )
        }
        val sbOpeningBook = root.findViewById<SwitchButton>(R.id.sb_opening_book)
        sbOpeningBook.setCheckedImmediately(false)
        val llTextBadMoveSwitch = root.findViewById<RelativeLayout>(R.id.ll_bad_move_fix)
        ClickHelper.setOnClick(root.findViewById<TextView>(R.id.tv_bad_move_fix)) {
            activity.showMessageDialogWithResId(R.string.message_bad_move_fix_switch)
        }
        val sbBadMoveFix = root.findViewById<SwitchButton>(R.id.sb_bad_move_fix)
        sbBadMoveFix.setCheckedImmediately(false)
        val view = root
        // The title click toggles the pondering, opening book, bad move fix and time limit rows
        // and the expand icon; the time limit rows also depend on sbTimeLimit.
        ClickHelper.setOnClick(
            llTitle,
            OptionVisibilityListener(
                llTitle,
                this,
                llTextPondering,
                llTextBookSwitch,
                llTextBadMoveSwitch,
                llTextTimeLimitSwitch,
                llTextTimeLimit,
                sbTimeLimit,
                llTextByoyomiTime,
                llTextByoyomiCount,
                ivExpand,
                view
            )
        )
        llTitle.setVisibility(View.GONE)
        // with the title hidden, its options stay open: the time limit's switch shows its rows, from
        // the state it opens with
        llTitle.isSelected = true
        CheckedChangeListener(llTextTimeLimit, llTitle, llTextByoyomiTime, llTextByoyomiCount).onCheckedChanged(sbTimeLimit, sbTimeLimit.isChecked)
        val llTextTeachingTitle = view.findViewById<LinearLayout>(R.id.ll_teaching_title)
        ClickHelper.setOnClick(view.findViewById<TextView>(R.id.tv_guide_n)) {
            activity.showMessageDialogWithResId(
                R.string.message_setting_guide_n
            )
        }
        val spGuideN = view.findViewById<Spinner>(R.id.sp_guide_n)
        val llTextGuideN = view.findViewById<TextView>(R.id.ll_guide_n)
        val llTextGuideM = view.findViewById<LinearLayout>(R.id.ll_guide_m)
        val etGuideNCount = view.findViewById<EditText>(R.id.et_guide_n_count)
        // The guide values are floats shown as text and are parsed back with toFloat on OK.
        etGuideNCount.setText(controller.gameConfig.mPlayModeConfig.mGuideNValue.toString() + "")
        val etGuideMCount = view.findViewById<EditText>(R.id.et_guide_m_count)
        etGuideMCount.setText(controller.gameConfig.mPlayModeConfig.mGuideMValue.toString() + "")
        val guideNAdapter = ArrayAdapter(
            activity,
            android.R.layout.simple_spinner_item,
            getStringArray(R.array.guide_3)
        )
        guideNAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spGuideN.setAdapter(guideNAdapter)
        // The game type entry is the saved mGameType. GameTypeSelectedListener gets the guide
        // rows, the option row, and the pondering row and switch.
        spGuideN.setSelection(controller.gameConfig.mPlayModeConfig.mGameType)
        spGuideN.onItemSelectedListener =
            GameTypeSelectedListener(llTextGuideN, llTextGuideM, llOption, llTextPondering, sbPondering, llTitle)
        val llTextStyle = view.findViewById<LinearLayout>(R.id.ll_style)
        ClickHelper.setOnClick(view.findViewById<TextView>(R.id.tv_style)) {
            activity.showMessageDialogWithResId(
                R.string.message_setting_style
            )
        }
        val spStyle = view.findViewById<Spinner>(R.id.sp_style)
        val styleAdapter = ArrayAdapter(
            activity,
            android.R.layout.simple_spinner_item,
            getStringArray(R.array.style_3)
        )
        styleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spStyle.setAdapter(styleAdapter)
        spStyle.setSelection(controller.gameConfig.mPlayModeConfig.mStyle)
        // The teaching title row is hidden and the style row's top margin is set to 0 dp.
        llTextTeachingTitle.visibility = View.GONE
        val layoutParams = llTextStyle.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = GoUtils.dpToPx(0)
        llTextStyle.setLayoutParams(layoutParams)
        val c0: AlertDialog.Builder = AlertDialog.Builder(activity)
        val titleView = LayoutInflater.from(activity).inflate(R.layout.prompt_title, null)
        val tvTitle = titleView.findViewById<TextView>(R.id.tvMessage)
        tvTitle.setText(if (newBoardStyle) R.string.label_analyse_new_game else R.string.label_analyse_play_options)
        c0.setCustomTitle(titleView)
        c0.setView(view)
        c0.setPositiveButton(R.string.button_ok, null)
        c0.setNegativeButton(R.string.button_cancel, PlayCancelListener(newGame, this))
        c0.setCancelable(false)
        val dialog = c0.show()
        // OK gets every field, the conditions object and the engine holder through
        // NewGameClickListener. It is attached after show, so OK does not dismiss the dialog by
        // itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(NewGameClickListener(
                etBoardSize,
                groupButtonView,
                spLevel,
                engineRef,
                this,
                spHandicap,
                newBoardStyle,
                newGame,
                sbOpeningBook,
                spGuideN,
                spStyle,
                etGuideNCount,
                etGuideMCount,
                spColor,
                conditions,
                sbPondering,
                sbBadMoveFix,
                sbResignable,
                sbTimeLimit,
                etMainTime,
                etByoyomiTime,
                etByoyomiCount,
                spRule,
                etKomi,
                dialog
            ))
    }

    /**
     * Asks before stopping the engine. Reports tracker event "1025", then shows the warning
     * dialog. On confirm it runs stopAndHideStop and, in the special mode, unchecks the switch if
     * it is on; cancel runs NoOpCancelAction.
     */
    fun confirmCancel() {
        val t = EventTracker()
        t.eventName = "1025"
        t.report()
        activity.showDialogWithResId(R.string.warning_end_of_turn, NoOpCancelAction) {
            stopAndHideStop()
            if (state.gameSession.isSpecialMode) {
                if (stateSwitch.isChecked) {
                    stateSwitch.setChecked(false)
                }
            }
        }
    }

    /**
     * Undoes suspendSwitch once: the switch is checked again only if suspendSwitch set the flag
     * since the last resume.
     */
    override fun onResume() {
        if (switchSuppressed) {
            stateSwitch.setChecked(true)
            switchSuppressed = false
        }
    }

    /**
     * Value 0, which applyAnalyseSettings sends after setMode(0), shows the switch and unchecks it
     * through setCheckedImmediatelyNoEvent. It also cancels the analyzer's pending AI move job if
     * any, and pauses the board with true while analysing. Value 1 hides the switch; other values
     * change nothing. The parameter hides the property, so this.state is the controller.
     */
    override fun onStateChanged(state: Int) {
        if (state == 0) {
            stateSwitch.setVisibility(View.VISIBLE)
            stateSwitch.setCheckedImmediatelyNoEvent(false)
            val b = this.state
            // out of play, the AI's pending move goes
            b.analyzer.aiMoveJob?.cancel()
            if (b.gameSession.isAnalysing) {
                b.boardController.pause(true)
            }
        } else if (state == 1) {
            stateSwitch.setVisibility(View.GONE)
        }
    }

    companion object {
        /** Starts the engine again (retry after a failure). */
        @JvmStatic
        fun reload(fragment: GameFragment) = startIfOnline(fragment)

        /**
         * Starts the engine only when ConnectivityManager reports an active connected network,
         * whatever engine the mode uses. Without one it shows a connect failure dialog whose two
         * actions are ClearSwitchAction and ReloadAction, and which back and outside taps cannot
         * close.
         */
        fun startIfOnline(fragment: GameFragment) {
            val activity: BaseActivity = fragment.activity
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                fragment.startAnalyse()
            } else {
                val dialog = activity.showDialogWithResIds(
                    R.string.title_connect_fail, R.string.message_no_network,
                    ClearSwitchAction(fragment) as () -> Unit,
                    ReloadAction(fragment) as () -> Unit
                )
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
            }
        }

        /**
         * Applies the analysis dialog and suspends, so it runs inside a coroutine. Order: switch
         * mode, load the opening book when needed, write the analysis config, report the event,
         * parse rule and komi, set up a new or changed board, send playoutDoublingAdvantage, store
         * the engine config, restart analysis, dismiss the dialog.
         */
        suspend fun applyAnalyseSettings(
            boardSize: Int,
            etKomi: EditText,
            spRule: Spinner,
            spHandicap: Spinner,
            dialog: AlertDialog,
            fragment: GameFragment,
            etAnalyseTime: PlusMinusEditText,
            sbOpeningBook: SwitchButton,
            sbBadMoveFix: SwitchButton,
            engineRef: Ref.ObjectRef<Engine>,
            switchMode: Boolean,
            newBoard: Boolean
        ) {
            // With switchMode the controller goes to mode 0 and the fragment updates its switch
            // for it before anything else.
            if (switchMode) {
                fragment.state.setMode(0)
                fragment.onStateChanged(0)
            }
            // Load the opening book first when it is enabled but not loaded yet
            if (sbOpeningBook.isChecked && fragment.state.gameSession.openingBook == null) {
                // A progress dialog covers the load. The book is stored only when getBook returns
                // non-null, so a failed load leaves openingBook null and the next OK tries again.
                fragment.activity.showProgressDialogWithResId(R.string.message_loading)
                OpeningBook.load(fragment.activity)
                val book = OpeningBook.getBook()
                if (book != null) {
                    fragment.state.gameSession.openingBook = book
                }
                fragment.activity.dismissProgressDialog()
            }
            // The switches and think time are written even when the book did not load.
            fragment.state.gameConfig.mAnalyseModeConfig.mOpeningBookEnable = sbOpeningBook.isChecked
            val data = fragment.state
            data.gameConfig.mAnalyseModeConfig.mBadMoveFixEnable = sbBadMoveFix.isChecked
            data.gameConfig.mAnalyseModeConfig.mAnalyseTime = etAnalyseTime.number
            val tracker = EventTracker()
            tracker.eventName = "1007"
            val session = data.gameSession
            tracker.put("size", session.boardSize.toString())
            tracker.report()
            val rule = EngineConfigResolver.getRule(spRule.selectedItemPosition)
            // Komi is the trimmed text parsed as a float. Empty or unparsable text gives 7.5 with
            // the stack trace printed; for example, "6.5" gives 6.5 and "six" gives 7.5.
            val komiText = etKomi.text.toString().trim()
            var komi = 7.5f
            if (!TextUtils.isEmpty(komiText)) {
                try {
                    komi = komiText.toFloat()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            // New board: size, rule and komi go to the session and its game first. Then
            // startNewGame loads a fresh game with them and the spinner's handicap.
            if (newBoard) {
                session.boardSize = boardSize
                session.game.setBoardSize(boardSize)
                data.setRule(rule)
                session.komi = komi
                session.game.setKomi(komi)
                // The first handicap entry means no handicap, the others start at two stones
                fragment.startNewGame(
                    session.boardSize,
                    session.komi,
                    if (spHandicap.selectedItemPosition == 0) 0 else spHandicap.selectedItemPosition + 1,
                    data.rule
                )
                // Builds the GTP line from mPDA of a LocalKataConfig, else 0. For example, 0.5
                // gives "kata-set-param playoutDoublingAdvantage 0.5" and any other config gives
                // "kata-set-param playoutDoublingAdvantage 0.0". Empty entries are skipped and
                // trim drops the trailing space.
                val config = engineRef.element.config
                val params = arrayOf(
                    "playoutDoublingAdvantage",
                    (if (config is LocalKataConfig) config.mPDA else 0f).toString()
                )
                val builder = StringBuilder("kata-set-param ")
                for (param in params) {
                    if (!TextUtils.isEmpty(param)) {
                        builder.append(param)
                        builder.append(" ")
                    }
                }
                data.sendCommand(builder.toString().trim())
            } else {
                // Existing board: only the values that changed are set, each on the session, its
                // game and the running analyse thread if there is one. The config is saved after
                // the command.
                if (boardSize != session.boardSize) {
                    session.boardSize = boardSize
                    session.game.setBoardSize(boardSize)
                    session.analyseThread?.setBoardSize(boardSize)
                }
                if (rule != data.rule) {
                    data.setRule(rule)
                    session.analyseThread?.setRule(rule)
                }
                if (komi != session.komi) {
                    session.komi = komi
                    session.game.setKomi(komi)
                    session.analyseThread?.setKomi(komi)
                }
                val config = engineRef.element.config
                val params = arrayOf(
                    "playoutDoublingAdvantage",
                    (if (config is LocalKataConfig) config.mPDA else 0f).toString()
                )
                val builder = StringBuilder("kata-set-param ")
                for (param in params) {
                    if (!TextUtils.isEmpty(param)) {
                        builder.append(param)
                        builder.append(" ")
                    }
                }
                data.sendCommand(builder.toString().trim())
                data.saveGameConfig(data.gameConfig)
            }
            // The engine config is stored first, then compared with the session's. Analysis
            // restarts when they differ or nothing is analysing, and only while the switch is on.
            data.gameConfig.mAnalyseModeConfig.mAnalyseEngineConfig = engineRef.element.config
            if (session.engineConfig != data.gameConfig.mAnalyseModeConfig.mAnalyseEngineConfig || !session.isAnalysing) {
                if (fragment.stateSwitch.isChecked) {
                    fragment.startAnalyse()
                }
            }
            // Dismissed last, since OK does not close the dialog by itself.
            dialog.dismiss()
        }

        /**
         * Applies the play dialog in the same order as applyAnalyseSettings, with mode 1 and many
         * more fields written. Here the engine restarts without checking the switch.
         */
        suspend fun applyPlaySettings(
            boardSize: Int,
            etGuideNCount: EditText,
            etGuideMCount: EditText,
            etKomi: EditText,
            spGameType: Spinner,
            spStyle: Spinner,
            spColor: Spinner,
            spLevel: Spinner,
            spRule: Spinner,
            spHandicap: Spinner,
            dialog: AlertDialog,
            conditions: SizeSpec,
            fragment: GameFragment,
            groupButtonView: GroupButtonView,
            etMainTime: PlusMinusEditText,
            etByoyomiTime: PlusMinusEditText,
            etByoyomiCount: PlusMinusEditText,
            sbOpeningBook: SwitchButton,
            sbPondering: SwitchButton,
            sbBadMoveFix: SwitchButton,
            sbResignable: SwitchButton,
            sbTimeLimit: SwitchButton,
            engineRef: Ref.ObjectRef<Engine>,
            switchMode: Boolean,
            newBoard: Boolean
        ) {
            if (switchMode) {
                fragment.state.setMode(1)
                fragment.onStateChanged(1)
            }
            // Load the opening book first when it is enabled but not loaded yet
            if (sbOpeningBook.isChecked && fragment.state.gameSession.openingBook == null) {
                fragment.activity.showProgressDialogWithResId(R.string.message_loading)
                OpeningBook.load(fragment.activity)
                val book = OpeningBook.getBook()
                if (book != null) {
                    fragment.state.gameSession.openingBook = book
                }
                fragment.activity.dismissProgressDialog()
            }
            // Game type and style are stored as the spinner positions.
            fragment.state.gameConfig.mPlayModeConfig.mGameType = spGameType.selectedItemPosition
            val data = fragment.state
            data.gameConfig.mPlayModeConfig.mStyle = spStyle.selectedItemPosition
            // Guide values: empty or unparsable text gives 0; for example, "2.5" gives 2.5 and ""
            // gives 0.
            val guideNText = etGuideNCount.text.toString()
            val guideN = if (!TextUtils.isEmpty(guideNText)) {
                try {
                    guideNText.toFloat()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    0f
                }
            } else {
                0f
            }
            data.gameConfig.mPlayModeConfig.mGuideNValue = guideN
            val guideMText = etGuideMCount.text.toString()
            val guideM = if (!TextUtils.isEmpty(guideMText)) {
                try {
                    guideMText.toFloat()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    0f
                }
            } else {
                0f
            }
            data.gameConfig.mPlayModeConfig.mGuideMValue = guideM
            // Colour entry 0 writes -1, any other entry writes 1.
            data.gameConfig.mPlayModeConfig.mPlayerColor = (if (spColor.selectedItemPosition != 0) 1 else -1).toByte()
            // The play mode comes from the checked button's tag: "1" gives 1, and an empty or
            // non-numeric tag gives 0.
            val playModeTag = groupButtonView.checkedRadioButtonTag
            val playMode = if (!TextUtils.isEmpty(playModeTag)) {
                try {
                    playModeTag.toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    0
                }
            } else {
                0
            }
            data.gameConfig.mPlayModeConfig.mPlayMode = playMode
            data.gameConfig.mPlayModeConfig.mDifficulty = spLevel.selectedItemPosition
            data.gameConfig.mPlayModeConfig.mCustomEngine = engineRef.element
            data.gameConfig.mPlayModeConfig.mMaxThinkTime = conditions.maxThinkTime
            data.gameConfig.mPlayModeConfig.mMinPlayInterval = conditions.minPlayInterval
            data.gameConfig.mPlayModeConfig.mMaxFirstPlayout = conditions.maxFirstPlayout
            data.gameConfig.mPlayModeConfig.mMaxTotalPlayout = conditions.maxTotalPlayout
            data.gameConfig.mPlayModeConfig.mPondering = sbPondering.isChecked
            data.gameConfig.mPlayModeConfig.mOpeningBookEnable = sbOpeningBook.isChecked
            data.gameConfig.mPlayModeConfig.mBadMoveFixEnable = sbBadMoveFix.isChecked
            data.gameConfig.mPlayModeConfig.mDoNotResign = !sbResignable.isChecked
            data.gameConfig.mPlayModeConfig.mIsPlayerTimed = sbTimeLimit.isChecked
            data.gameConfig.mPlayModeConfig.mPlayerMainTime = etMainTime.number
            data.gameConfig.mPlayModeConfig.mPlayerByoyomiTime = etByoyomiTime.number
            data.gameConfig.mPlayModeConfig.mPlayerByoyomiCount = etByoyomiCount.number
            data.playManager.resetTimes()
            // Tracker event "1006" carries the board size from before any change below, the style
            // and the conditions text.
            val tracker = EventTracker()
            tracker.eventName = "1006"
            val session = data.gameSession
            tracker.put("size", session.boardSize.toString())
            tracker.put("style", data.gameConfig.mPlayModeConfig.mStyle.toString())
            tracker.put("speed", conditions.toString())
            tracker.report()
            val rule = EngineConfigResolver.getRule(spRule.selectedItemPosition)
            // This komi text is not trimmed before parsing; empty or unparsable text gives 7.5.
            val komiText = etKomi.text.toString()
            var komi = 7.5f
            if (!TextUtils.isEmpty(komiText)) {
                try {
                    komi = komiText.toFloat()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            if (newBoard) {
                session.boardSize = boardSize
                session.game.setBoardSize(boardSize)
                data.setRule(rule)
                session.komi = komi
                session.game.setKomi(komi)
                // The first handicap entry means no handicap, the others start at two stones
                fragment.startNewGame(
                    session.boardSize,
                    session.komi,
                    if (spHandicap.selectedItemPosition == 0) 0 else spHandicap.selectedItemPosition + 1,
                    data.rule
                )
                // The playout doubling advantage starts from the selected play config's mPDA when
                // it is a LocalKataConfig, else 0. It is then bounded by style with
                // PdaUtils.forHandicap and the session's handicap count h. Warlike or chaos: at
                // least forHandicap(max(2, h)). Classical: at most minus forHandicap(max(2, h)).
                // Other styles keep a negative value, otherwise at least forHandicap(h). Example:
                // with h = 0, warlike uses forHandicap(2) as the floor.
                val selectConfig = data.gameConfig.playModeSelectConfig
                var pda = if (selectConfig is LocalKataConfig) selectConfig.mPDA else 0f
                if (!data.gameConfig.mPlayModeConfig.isWarlikeStyle && !data.gameConfig.mPlayModeConfig.isChaosStyle) {
                    if (data.gameConfig.mPlayModeConfig.isClassicalStyle) {
                        pda = min(-PdaUtils.forHandicap(max(2, session.handicapStones)), pda)
                    } else if (!(pda < 0f)) {
                        pda = max(PdaUtils.forHandicap(session.handicapStones), pda)
                    }
                } else {
                    pda = max(PdaUtils.forHandicap(max(2, session.handicapStones)), pda)
                }
                val params = arrayOf("playoutDoublingAdvantage", pda.toString())
                val builder = StringBuilder("kata-set-param ")
                for (param in params) {
                    if (!TextUtils.isEmpty(param)) {
                        builder.append(param)
                        builder.append(" ")
                    }
                }
                data.sendCommand(builder.toString().trim())
            } else {
                if (boardSize != session.boardSize) {
                    session.boardSize = boardSize
                    session.game.setBoardSize(boardSize)
                    session.analyseThread?.setBoardSize(boardSize)
                }
                if (rule != data.rule) {
                    data.setRule(rule)
                    session.analyseThread?.setRule(rule)
                }
                if (komi != session.komi) {
                    session.komi = komi
                    session.game.setKomi(komi)
                    session.analyseThread?.setKomi(komi)
                }
                // Same bounding on the existing board path, after only the changed size, rule and
                // komi are applied; the config is saved after the command.
                val selectConfig = data.gameConfig.playModeSelectConfig
                var pda = if (selectConfig is LocalKataConfig) selectConfig.mPDA else 0f
                if (!data.gameConfig.mPlayModeConfig.isWarlikeStyle && !data.gameConfig.mPlayModeConfig.isChaosStyle) {
                    if (data.gameConfig.mPlayModeConfig.isClassicalStyle) {
                        pda = min(-PdaUtils.forHandicap(max(2, session.handicapStones)), pda)
                    } else if (!(pda < 0f)) {
                        pda = max(PdaUtils.forHandicap(session.handicapStones), pda)
                    }
                } else {
                    pda = max(PdaUtils.forHandicap(max(2, session.handicapStones)), pda)
                }
                val params = arrayOf("playoutDoublingAdvantage", pda.toString())
                val builder = StringBuilder("kata-set-param ")
                for (param in params) {
                    if (!TextUtils.isEmpty(param)) {
                        builder.append(param)
                        builder.append(" ")
                    }
                }
                data.sendCommand(builder.toString().trim())
                data.saveGameConfig(data.gameConfig)
            }
            // The play engine config becomes playModeSelectConfig. The engine restarts when that
            // differs from the session's config or nothing is analysing, regardless of
            // stateSwitch.
            data.gameConfig.mPlayModeConfig.mPlayEngineConfig = data.gameConfig.playModeSelectConfig
            if (session.engineConfig != data.gameConfig.mPlayModeConfig.mPlayEngineConfig || !session.isAnalysing) {
                fragment.startAnalyse()
            }
            dialog.dismiss()
        }
    }

    // The settings dialogs' OK: the settings apply at once (a new board, or the board size and
    // handicap kept), else after the player agrees (then on a new board). switchMode: the dialog
    // came from switching the mode.
    /** Applies the analysis settings (the coroutine the OK button starts). */
    class SettingsCoroutine(
        private val boardSize: Int, private val etKomi: EditText, private val spRule: Spinner,
        private val spHandicap: Spinner, private val dialog: AlertDialog, private val fragment: GameFragment,
        private val etAnalyseTime: PlusMinusEditText, private val sbOpeningBook: SwitchButton,
        private val sbBadMoveFix: SwitchButton, completion: kotlin.coroutines.Continuation<*>?,
        private val engineRef: Ref.ObjectRef<Engine>, private val newBoard: Boolean, private val switchMode: Boolean
    ) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
        /**
         * Coroutine block taking a scope and a continuation. invoke wraps applyAnalyseSettings in
         * a suspend lambda and starts it on the given continuation, returning its result or the
         * suspended marker. The constructor takes newBoard before switchMode, while the call
         * passes switchMode before newBoard, matching applyAnalyseSettings.
         */
        override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
            suspend {
                applyAnalyseSettings(
                    boardSize, etKomi, spRule, spHandicap, dialog, fragment, etAnalyseTime,
                    sbOpeningBook, sbBadMoveFix, engineRef, switchMode, newBoard
                )
            }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Applies the analysis settings on a new board once the player agrees. */
    class LaunchSettingsDialogAction(
        private val fragment: GameFragment, private val switchMode: Boolean, private val sbOpeningBook: SwitchButton,
        private val sbBadMoveFix: SwitchButton, private val etAnalyseTime: PlusMinusEditText, private val spRule: Spinner,
        private val etKomi: EditText, private val boardSize: Int, private val spHandicap: Spinner,
        private val engineRef: Ref.ObjectRef<Engine>, private val dialog: AlertDialog
    ) : () -> Unit {
        /**
         * Launches on the activity's scope and runs AnalyseSettingsApplyCoroutine with the stored
         * widgets and values; no newBoard flag is passed on this path.
         */
        override fun invoke() {
            fragment.activity.launch {
                AnalyseSettingsApplyCoroutine(
                    switchMode, fragment, sbOpeningBook, sbBadMoveFix, etAnalyseTime, spRule, etKomi,
                    boardSize, spHandicap, engineRef, dialog
                ).run()
            }
        }
    }

    /** Applies the play settings (the coroutine the OK button starts). */
    class SettingsSaveJob(
        private val boardSize: Int, private val etGuideNCount: EditText, private val etGuideMCount: EditText,
        private val etKomi: EditText, private val spGameType: Spinner, private val spStyle: Spinner,
        private val spColor: Spinner, private val spLevel: Spinner, private val spRule: Spinner,
        private val spHandicap: Spinner, private val dialog: AlertDialog, private val conditions: SizeSpec,
        private val fragment: GameFragment, private val groupButtonView: GroupButtonView,
        private val etMainTime: PlusMinusEditText, private val etByoyomiTime: PlusMinusEditText,
        private val etByoyomiCount: PlusMinusEditText, private val sbOpeningBook: SwitchButton,
        private val sbPondering: SwitchButton, private val sbBadMoveFix: SwitchButton,
        private val sbResignable: SwitchButton, private val sbTimeLimit: SwitchButton,
        completion: kotlin.coroutines.Continuation<*>?, private val engineRef: Ref.ObjectRef<Engine>,
        private val newBoard: Boolean, private val switchMode: Boolean
    ) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
        /**
         * Works like SettingsCoroutine but for applyPlaySettings. The constructor again takes
         * newBoard before switchMode, and the call passes them in the function's order.
         */
        override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
            suspend {
                applyPlaySettings(
                    boardSize, etGuideNCount, etGuideMCount, etKomi, spGameType, spStyle, spColor, spLevel,
                    spRule, spHandicap, dialog, conditions, fragment, groupButtonView, etMainTime, etByoyomiTime,
                    etByoyomiCount, sbOpeningBook, sbPondering, sbBadMoveFix, sbResignable, sbTimeLimit,
                    engineRef, switchMode, newBoard
                )
            }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Applies the play settings on a new board once the player agrees. */
    class ApplySettingsAction(
        private val fragment: GameFragment, private val switchMode: Boolean, private val sbOpeningBook: SwitchButton,
        private val spGameType: Spinner, private val spStyle: Spinner, private val etGuideNCount: EditText,
        private val etGuideMCount: EditText, private val spColor: Spinner, private val groupButtonView: GroupButtonView,
        private val spLevel: Spinner, private val engineRef: Ref.ObjectRef<Engine>, private val conditions: SizeSpec,
        private val sbPondering: SwitchButton, private val sbBadMoveFix: SwitchButton,
        private val sbResignable: SwitchButton, private val sbTimeLimit: SwitchButton,
        private val etMainTime: PlusMinusEditText, private val etByoyomiTime: PlusMinusEditText,
        private val etByoyomiCount: PlusMinusEditText, private val spRule: Spinner, private val etKomi: EditText,
        private val boardSize: Int, private val spHandicap: Spinner, private val dialog: AlertDialog
    ) : () -> Unit {
        /**
         * Launches on the activity's scope and runs PlaySettingsApplyCoroutine with the stored
         * widgets, conditions and engine holder.
         */
        override fun invoke() {
            fragment.activity.launch {
                PlaySettingsApplyCoroutine(
                    switchMode, fragment, sbOpeningBook, spGameType, spStyle, etGuideNCount, etGuideMCount,
                    spColor, groupButtonView, spLevel, engineRef, conditions, sbPondering, sbBadMoveFix,
                    sbResignable, sbTimeLimit, etMainTime, etByoyomiTime, etByoyomiCount, spRule, etKomi,
                    boardSize, spHandicap, dialog
                ).run()
            }
        }
    }
}
