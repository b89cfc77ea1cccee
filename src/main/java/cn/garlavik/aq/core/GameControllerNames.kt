/*
 * Gives the game controller's callers other names for members of the analysis manager, the tree
 * navigator and its board controller, the rules board, the session's listeners, the SGF classes
 * and the engine thread. Most names forward in one line to the member they stand for, with
 * arguments passed through in order. The four change tasks each build a controller action object
 * for one value, passing null as its last argument, and cast it to a suspend block on
 * CoroutineScope so a caller can launch it. BoardState.clone and the source property are the only
 * names that do more than one forward.
 */
@file:Suppress("UNCHECKED_CAST")

package cn.garlavik.aq.core

import android.graphics.Bitmap
import app.analyser.AnalysisController
import app.analyser.BoardController
import app.analyser.GameController as TreeNavigator
import app.listener.HeatMapListener
import app.listener.InfoPanel
import app.listener.RefreshListener
import app.listener.ScoreListener
import app.listener.VariationListener
import cn.garlavik.aq.core.analyser.AnalyseMove
import go.engine.Board
import go.engine.BoardPoint
import go.engine.BoardState
import go.engine.Candidate
import go.engine.Chain
import kotlinx.coroutines.CoroutineScope
import sgf.SgfNode2
import sgf.SgfNode
import sgf.SgfGame
import analyser.engine.AnalyseThread
import app.base.BaseActivity
import app.list.ItemList
import app.listener.TimeDisplay

// 控制器（GameController.kt）用到的名字：对局会话、各管理器和监听者上的同一成员的另一个名字。

/** 控制器的调用方（CopyKifuLink、引擎回调）以 GameFacade 称呼控制器 */
typealias GameFacade = GameController

/** 读秒超时：超时一方判负 */
fun TurnChangeTask(facade: GameController, color: Byte) =
    GameFacadeSetColorAction(facade, color, null) as suspend CoroutineScope.() -> Unit

/** 引擎报告的棋盘大小与当前不同：按新大小开新局 */
fun BoardSizeChangeTask(facade: GameController, boardSize: Int) =
    GameFacadeShowDialogAction(facade, boardSize, null) as suspend CoroutineScope.() -> Unit

/**
 * Wraps the komi action the same way as the board-size task: the float reaches
 * GameFacadeSetKomiAction unchanged.
 */
fun KomiChangeTask(facade: GameController, komi: Float) =
    GameFacadeSetKomiAction(facade, komi, null) as suspend CoroutineScope.() -> Unit

/**
 * The rule string goes to GameFacadeSetRuleAction as given, with no check or normalising here.
 */
fun RuleChangeTask(facade: GameController, rule: String) =
    GameFacadeSetRuleAction(facade, rule, null) as suspend CoroutineScope.() -> Unit

// 分析管理器（AnalysisController）
fun AnalysisController.clearAnalysis() = clearBoard()
/**
 * A null token makes Handler.removeCallbacksAndMessages drop every callback and message still
 * queued on the main handler, not only those of one sender.
 */
fun AnalysisController.cancelPending() = mainHandler.handler.removeCallbacksAndMessages(null)
/**
 * startAnalysis(false) also lands in setEnabled, so the flag decides whether analysis is on or
 * off.
 */
fun AnalysisController.startAnalysis(enabled: Boolean) = setEnabled(enabled)
fun AnalysisController.stopAnalysis(finish: Boolean) = finishAnalysis(finish)

// 棋谱树导航（app.analyser.GameController）
/** 退回一手 */
fun TreeNavigator.replay(): Boolean = goBack()
/**
 * Releasing the navigator only resets its node listeners through resetNodeListeners.
 */
fun TreeNavigator.release() = resetNodeListeners()
/**
 * Each pair holds a board point and a float, the same shape that InfoPanel.onBoardChanged passes
 * on to onScoreUpdated.
 */
fun TreeNavigator.getBoardState(): ArrayList<android.util.Pair<BoardPoint, Float>> = branchMarks
/**
 * Calls the onMoveSelected function with the node.
 */
fun TreeNavigator.onNodeChanged(node: SgfNode2) { onMoveSelected.invoke(node) }
/**
 * The four notify names below are called on this onNoMove controller.
 */
val TreeNavigator.notifier: BoardController get() = onNoMove
fun BoardController.notifyCaptures() = onStart()
fun BoardController.notifyMoveNumber() = undo()
fun BoardController.notifyTurn() = clearBoard()
fun BoardController.notifyBoard(enabled: Boolean) = setEnabled(enabled)

// 规则棋盘
var Board.changeFlags: Int
    get() = forcedColor.toInt()
    set(value) { forcedColor = value.toByte() }
/**
 * Counts the entries in history, so a board with no history gives 0.
 */
val Board.moveNumber: Int get() = history.size
/**
 * Gives null when getChainAt finds no chain at the point.
 */
fun Board.getCandidate(point: BoardPoint): Chain? = getChainAt(point)
/**
 * Only a colorAt value of 0 counts as empty. Any other value counts as occupied.
 */
fun Board.isEmptyPoint(point: BoardPoint): Boolean = colorAt(point).toInt() == 0
val Candidate.intersection: BoardPoint get() = point

// 会话上的监听者
fun InfoPanel.setSelectedStone(stone: Candidate?) = highlightStone(stone)
fun InfoPanel.onBoardSizeChanged(size: Int) = updateBoardSize(size)
/**
 * The branch marks go straight through as the score update.
 */
fun InfoPanel.onBoardChanged(branchMarks: ArrayList<android.util.Pair<BoardPoint, Float>>) = onScoreUpdated(branchMarks)
fun InfoPanel.getBoardBitmap(): Bitmap? = captureBitmap()
fun HeatMapListener.clearAnalysis() = clearHeatMap()
fun HeatMapListener.onNodeChanged(node: SgfNode2) = showAnalysis(node)
fun HeatMapListener.onBoardSizeChanged(size: Int) = updateBoardSize(size)
fun HeatMapListener.getOverlayBitmap(): Bitmap? = captureHeatMap()
fun HeatMapListener.onAnalysisData(probs: FloatArray, wrs: FloatArray, mds: FloatArray, playouts: IntArray, orders: IntArray) =
    showHeatMap(probs, wrs, mds, playouts, orders)
fun HeatMapListener.onBestMoveIndex(index: Int) = highlightPoint(index)
fun VariationListener.onVariations(moves: List<AnalyseMove>) = showAnalysis(moves)
fun VariationListener.clearVariations() = showAnalysis(emptyList())
/**
 * Reloading a game and opening a new board size are two separate refresh calls.
 */
fun RefreshListener.onGameReloaded() = onRefresh()
fun RefreshListener.onBoardSizeChanged(size: Int) = onNewGame(size)
/** 认输：认输一方与 -2（GamePanel.onGameResult 以 -2 为认输，同 GameFacadeSetColorAction） */
fun ScoreListener.onResign(color: Byte) = onGameResult(color, -2f)
/**
 * The result colour and lead go through unchanged. onResign uses this same call with -2 as the
 * lead.
 */
fun ScoreListener.onScore(result: Byte, leadPoint: Float) = onGameResult(result, leadPoint)

// 规则棋盘上的局面哈希
fun BoardState.clone(): BoardState = BoardState(boardSize, passHash, hashes).also { it.hashTable.key = hashTable.key }

// 棋谱
fun SgfNode2.remove() = detach()
/** 节点原先所在的位置：接到当前节点下之前先断开 */
var SgfNode2.source: SgfNode2?
    get() = parent
    set(value) { parent = value }
/** 计算量（TP） */
fun SgfNode.setPlayouts(playouts: Int) = setKind(playouts)
/**
 * Gives null while the record has no root.
 */
fun SgfGame.getFirstNode(): SgfNode2? = root
/**
 * Sets the record's CA property to UTF-8 through putProperty.
 */
fun SgfGame.setCA() = putProperty("CA", "UTF-8")

// 引擎：告知棋盘大小、贴目和规则（引擎线程上依次交给各引擎连接）
fun AnalyseThread.setBoardSize(boardSize: Int) = setPlayouts(boardSize)
/**
 * The komi goes to the engine thread through setFloatParam.
 */
fun AnalyseThread.setKomi(komi: Float) = setFloatParam(komi)
/** kata-set-rules */
fun AnalyseThread.setRule(rule: String) = sendRaw(rule)

// 引擎列表（EngineAddCallback、EngineEditCallback）
fun ItemList.setAll(items: Collection<*>) = addAll(items)
/** 对弈引擎改变后刷新对局者名字 */
fun TimeDisplay.refresh() = updateNames()
/** 重新编号后仍在棋谱树上的着手有手数序号 */
val SgfNode2.index: Int get() = moveIndex

/**
 * The controller does no work here: the toast is shown on the activity given.
 */
fun GameController.toast(activity: BaseActivity, resId: Int) = app.util3.ToastUtil.showToast(activity, resId)
