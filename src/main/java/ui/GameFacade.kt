/*
 * Declares the game controller's operations as an interface: the board's navigation, engine
 * analysis, sharing, game settings and listener registration. Callers hold only this type, so the
 * screens stay apart from the controller class. The four add methods register listeners, and no
 * matching remove method is declared here.
 */
package ui

import analyser.engine.AnalyseThread
import app.base.BaseActivity
import app.listener.BoardListener
import app.listener.SgfNodeListener
import cn.garlavik.aq.core.GameConfig
import cn.garlavik.aq.core.analyser.AnalyseMove
import go.engine.Board
import go.engine.BoardPoint
import go.engine.BoardState
import listener.DisplayModeListener
import listener.GameListener
import sgf.SgfGame
import sgf.SgfNode2

/** 对局控制器对界面提供的操作（cn.garlavik.aq.core.GameController 实现） */
interface GameFacade {
    fun isAnalysing(): Boolean
    fun isNavigable(): Boolean
    fun goToBranchLeaf()
    fun onIntersectionClick(point: BoardPoint): Boolean
    fun printKifu(activity: BaseActivity)
    /**
     * The colour is passed as a Byte, the same type setGameResult uses for its result.
     */
    fun resign(color: Byte)
    fun reload(isHard: Boolean)
    fun goToNode(node: SgfNode2)
    fun setCommentary(commentary: String)
    fun setGameConfig(newConfig: GameConfig)
    fun setDisplayMode(value: Int)
    /**
     * leadPoint travels with the result as a Float, so a result with half-point margins fits.
     */
    fun setGameResult(result: Byte, leadPoint: Float)
    fun placeHandicapStones()
    fun showAnalyseMoves(moves: List<AnalyseMove>)
    fun setRule(value: String)
    fun setBoardStates(badMove: BoardState)
    fun shareBoardImage(activity: BaseActivity)
    fun shareSgfToCurrent(activity: BaseActivity)
    fun shareKifuImage(activity: BaseActivity)
    fun shareBoardSnapshot(activity: BaseActivity)
    fun shareSgf(activity: BaseActivity)
    /**
     * ShowResultRunnable calls this with the review report's game and the Int half of its pair as
     * index.
     */
    fun loadSgfGame(sgfGame: SgfGame, index: Int)
    fun loadSgfGameAtNode(board: SgfGame, node: SgfNode2)
    fun pauseGame()
    fun goNextAndAnalyse()
    fun refreshAnalysis()
    /**
     * Each add method takes one listener per call, and none returns a handle for removing it.
     */
    fun addGameListener(callback: GameListener)
    fun addDisplayModeListener(callback: DisplayModeListener)
    fun addGameMoveTreeListener(callback: BoardListener)
    fun addNodeListener(callback: SgfNodeListener)
    fun appendNode(node: SgfNode2)
    /**
     * cfg is a plain callback with no arguments, passed together with the engine thread.
     */
    fun setEngine(engine: AnalyseThread, cfg: () -> Unit)
    fun goPrevious()
    fun goNext()
    fun canUndo(): Boolean
    fun sendCommand(command: String)
    fun shareKifuLink(activity: BaseActivity)
    fun copySgfToClipboard(activity: BaseActivity)
    fun release()
    fun jumpToMoveAt(point: BoardPoint)
    /**
     * callback gets no result, so a caller learns of success or failure through other means.
     */
    fun connectEngine(gameApply: Int, activity: BaseActivity, callback: () -> Unit)
    fun goToRoot()
    fun goToBranchRoot()
    fun getMoveNumber(): Int
    fun getBlackName(): String
    fun getDate(): String
    fun getGame(): Board
    fun getGameConfig(): GameConfig
    fun getGameName(): String
    fun getRule(): String
    fun getHandicap(): Int
    fun getWhiteName(): String
}
