package app.ui2

import app.main.EngineDialogHelper
import app.main.EventTracker
import app.main.SizeSpec
import cn.garlavik.aq.core.GameConfig
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.GameSession
import cn.garlavik.aq.module.common.Engine
import cn.garlavik.aq.view.GroupButtonView
import sgf.SgfGame
import sgf.SgfNode2

/*
 * The names the game screen's panels and segments call the controller, the game record and the
 * settings by.
 */

val GameController.gameConfig: GameConfig get() = getGameConfig()

val GameController.rule: String get() = getRule()

fun GameController.gameConfig(): GameConfig = getGameConfig()

fun GameController.ruleName(): String = getRule()

fun GameController.loadGame(game: SgfGame, index: Int) = loadSgfGame(game, index)

fun GameController.loadGameAtNode(game: SgfGame, node: SgfNode2) = loadSgfGameAtNode(game, node)

/** The game session the toolbar reads the mode and board size from. */
val GameController.state: GameSession get() = gameSession

/** Mode 0: analysis. */
fun GameSession.isAnalyzeMode(): Boolean = isSpecialMode()

/** The game record the settings write size, komi and rule into. */
val GameSession.game: SgfGame get() = mSgfGame

fun SgfGame.setApplication(name: String) = addValue("AP", name)

fun SgfGame.setRule(rule: String?) = setRules(rule)

fun SgfGame.putProperty(key: String, value: String) = addValue(key, value)

fun EventTracker.put(key: String, value: String) = addParam(key, value)

var EventTracker.mEventName: String?
    get() = eventName
    set(value) {
        eventName = value
    }

fun EventTracker.show() = report()

fun EventTracker.send() = report()

fun EngineDialogHelper.loadEngines(): ArrayList<Engine> = getEngines()

val GroupButtonView.checkedRadioButtonTag: String get() = getCheckedRadioButtonTag()

// The think limits of the play settings: time, interval, first and total playouts.
val SizeSpec.maxThinkTime: Int get() = width
val SizeSpec.minPlayInterval: Int get() = height
val SizeSpec.maxFirstPlayout: Int get() = offsetX
val SizeSpec.maxTotalPlayout: Int get() = offsetY

// The game panel's names for the last move: its stone and the chains it captured.
val go.engine.KoState.stone: go.engine.Candidate get() = candidate
val go.engine.KoState.capturedChains: Set<go.engine.Chain> get() = chains
val go.engine.Candidate.coords: go.engine.BoardPoint get() = point

/** After a pass in play: the engine passed and the player is to move. */
fun GameSession.shouldShowPassTip(): Boolean = isPlayerTurn

/** Stops the engine's analysis (the play paused): drops the queued engine turns and stops the engine thread. */
fun app.analyser.AnalysisController.stop() {
    mainHandler.handler.removeCallbacksAndMessages(null)
    gameState.engineSession?.finishAnalysis(true)
}
