/*
 * Gives the engine duel its names for the board view, session, game-record node and analysis
 * cache, along with a few helpers. UpdateListener reports the cache shared by both engines once,
 * when the analysis connection comes up. updateEngineCache redraws the board only when there is a
 * result. resetGameState takes the game's engines down in a set order.
 */
package app.board

import analyser.engine.AnalyseCache
import analyser.engine.AnalyseListener
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.GameSession
import cn.garlavik.aq.core.IConfig
import gtp.AnalyserConnection
import gtp.AnalyserFailure
import sgf.SgfNode2

// 引擎对局（CynoNexStartSegment）对分析线程、棋盘与控制器的称呼

/** 棋盘视图 */
typealias GameBoardView = cn.garlavik.lib.go.board.BoardView

/** 对局状态 */
typealias GameState = GameSession

/** 棋谱节点 */
typealias GameBoardNode = SgfNode2

/** 引擎的最新分析：两个引擎共用分析线程的 cache */
typealias SearchResult = AnalyseCache

/**
 * 分析线程的监听者：引擎连上后把两个引擎共用的分析（client.cache）报告一次；
 * 不经此处的棋盘由控制器的分析回调刷新。
 */
interface UpdateListener : AnalyseListener {
    fun report(boardView: GameBoardView?, gameState: GameState?, modifiedNodes: MutableSet<GameBoardNode>, result: SearchResult?)

    override fun onStarting(client: AnalyserConnection) {}

    /**
     * Only the cache is reported on connect: the board and state are null and the node set is
     * empty.
     */
    override fun onConnected(client: AnalyserConnection) = report(null, null, mutableSetOf(), client.cache)

    override fun onConnectFailed(client: AnalyserConnection, failure: AnalyserFailure?) {}
}

/** 按引擎（黑方、白方的配置）与轮到的引擎颜色重画棋盘上的分析 */
@Suppress("UNUSED_PARAMETER")
fun GameBoardView.updateEngineCache(blackGuid: String, whiteGuid: String, engineColor: Byte, result: SearchResult?) {
    // The two config ids and the colour are ignored; a null result leaves the board as it is.
    if (result != null) refresh()
}

/** 引擎配置的标识 */
val IConfig.guid: String get() = javaClass.name + "@" + System.identityHashCode(this)

/** 停下并放开对局的引擎 */
fun GameController.resetGameState() {
    // the side to move's pending move reads the engine: it goes with it
    analyzer.aiMoveJob?.cancel()
    // The pending move job is cancelled first, so it cannot read the engines that are being
    // stopped here.
    gameSession.engineSession?.stopEngines()
    // Passing null to removeCallbacksAndMessages drops every queued callback and message on the
    // main handler.
    analyzer.mainHandler.handler.removeCallbacksAndMessages(null)
    // The session is cleared last, so the stop above still reaches the engines.
    gameSession.engineSession = null
}
