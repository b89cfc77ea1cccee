/*
 * Wires one shared GameSession into the board-facing facade and its helper managers, and routes
 * taps, navigation, analysis results, results, loading and sharing through them. The hash updater,
 * clock, comment broadcaster, analysis controller, markup editor and tree navigator all read and
 * write that same session. Most navigation ends in moveManager.goToNode, whose node-change
 * callback clears pending analysis, rebroadcasts the comment and reapplies markups. Engine output
 * arrives through analysisManager.onAnalysisShown, which init points at showAnalyseMoves; that
 * fills the heat-map arrays and the variation list. Loading a game must set the session's size,
 * komi, handicap, rules, board and tree before goToNode and playManager.start run.
 */
package cn.garlavik.aq.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.content.FileProvider

import cn.garlavik.aq.AhQGoApplication
import cn.garlavik.aq.core.analyser.AnalyseMove
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove
import cn.garlavik.aq.module.web.WebViewActivity.WebViewLauncher as WebViewActivity

import app.util.GoUtils as GoCoordinates

import analyser.engine.AnalyseThread as Engine

import go.engine.BoardPoint
import go.engine.BoardState
import go.engine.Board as Game
import go.engine.GameResult
import game.Stone

import imaging.BitmapFiles

import link.KifuLinks

import listener.DisplayModeListener
import listener.GameListener
import app.listener.BoardListener as GameMoveTreeListener
import app.listener.SgfNodeListener as NodeListener

import misc.FileNames
import misc.LocaleUtils

import app.analyser.EngineEventListener as AnalyseCallback
import app.analyser.ComparatorFunctionWrapper as AnalyseMoveComparator
import app.analyser.MoveOrderAscendingComparator.ASCENDING as AnalyseMoveOrder
import app.analyser.AnalysisController
import app.analyser.ZobristHashUpdater
import app.analyser.CommentBroadcaster
import app.analyser.UnplayedPointFilter as ErasablePointFilter
import app.analyser.EngineInfoHandler as ErrorCallback
import app.analyser.SgfNodeMarkupEditor
import app.analyser.EngineHolder as MoveCallback
import app.analyser.GameController as TreeNavigator
import app.analyser.GameClock
import app.analyser.EngineReadyHandler as ReadyCallback

import async.AppScopes

import sgf.SgfGame
import sgf.SgfFiles as SgfIO
import sgf.SgfNode2
import sgf.SgfNode as SgfPropertyHolder

import app.main.ShareImageUtils

import app.imageutil.BoardCoords as Stones

import tools.EngineDialogs
import tools.KifuImageShareTask
import app.main.StorageDirs
import app.main.EventTracker as TrackEvent

import app.base.BaseActivity
import app.base.FragmentArgs
import ui.GameFacade

import app.util3.appLabel
import app.util3.Prefs
import app.util3.ColorNames as ResUtils
import app.util3.ToastUtil as Toasts

import java.io.File
import java.net.URLEncoder

import kotlin.math.ceil
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A null config falls back to a default GameConfig, so session.mGameConfig is never null after
 * construction.
 */
class GameController(config: GameConfig? = null) : GameFacade, FragmentArgs {

    /** 移动棋子时已选中的棋子 */
    @JvmField
    var pendingMove: Stone? = null

    @JvmField
    val session = GameSession().apply { gameConfig = config ?: GameConfig() }

    @JvmField
    val stateManager = ZobristHashUpdater(session)

    @JvmField
    val playManager = GameClock(session) { color: Byte ->
        AppScopes.appScope().launch(Dispatchers.Main, block = TurnChangeTask(this@GameController, color))
    }

    @JvmField
    val commentManager = CommentBroadcaster(session)

    @JvmField
    val analysisManager = AnalysisController(session, playManager, {
        // 重新载入
        reload(false)
        Toasts.showToast(AhQGoApplication.ContextHolder.getContext(), 2131887097)
    }, { move: AnalyseMove ->
        val isBlack = session.mSgfNode.isBlack()
        // For a 19x19 board, 361 / 3 = 120.33 rounds up to 121 and 361 / 2 = 180.5 rounds up to
        // 181.
        val thirdOfBoard = ceil(session.mBoardSize * session.mBoardSize / 3.0f)
        val halfOfBoard = ceil(session.mBoardSize * session.mBoardSize / 2.0f)
        val moveCount = session.mGame.history.size.toFloat()
        // Late game means more moves in the history than a third of the board, or more than half
        // when handicap stones are on the board; on 19x19 that is more than 121 or more than 181
        // moves.
        val isLateGame = moveCount > (if (session.mHandicap > 0) halfOfBoard else thirdOfBoard)
        var isHopeless = false
        if (isLateGame) {
            // 往前检查同色的节点，胜率一直很低才算无望
            var node = session.mSgfNode
            // Counts down the earlier same-colour nodes that still have to be checked before the
            // side to move counts as hopeless.
            var remaining = 3
            while (!node.isRoot()) {
                node = node.getPreviousNode()
                // Only nodes of the same colour as the current node count. For each, remaining
                // drops first; on reaching zero the loop stops without reading that node's score,
                // otherwise a win rate (1 - score) of at least 0.05 stops the walk early. With
                // remaining at 3, two earlier nodes have their score checked and the third only
                // ends the count.
                if (isBlack == node.isBlack() && (--remaining <= 0 || 1 - node.getScore() >= 0.05f)) {
                    break
                }
            }
            // Hopeless only when the count ran out; stopping on a good win rate, or reaching the
            // root first, leaves remaining above zero.
            isHopeless = remaining <= 0
        }
        val isLosing = move.mValue < 0.05f
        // For a non-Leela move this is always true; for a Leela move it holds only when mAreas is
        // at most minus the handicap, for example at most -2 with two handicap stones.
        val isBehindOnArea = !(move is LeelaAnalyseMove && !(move.mAreas <= -session.mHandicap))
        // Endgame uses the half-board bound regardless of handicap: more than 181 moves on 19x19.
        val isEndgame = session.mGame.history.size > ceil(session.mBoardSize * session.mBoardSize / 2.0f)
        // Resignation needs all four conditions together and is suppressed by the play-mode
        // do-not-resign option; the side that resigns is the one to play next.
        if (isLateGame && isHopeless && isLosing && isBehindOnArea && !session.mGameConfig.mPlayModeConfig.mDoNotResign) {
            // 认输
            resign(session.mGame.nextPlayerColor())
        } else {
            val lastMove = session.mGame.lastMove()
            // When the opponent's last move sits on a point Stones.isUnset accepts and the game is
            // past the half-board bound, the AI answers with the same kind of move instead of the
            // engine's choice.
            if (lastMove != null && Stones.isUnset(lastMove.candidate.point) && isEndgame) {
                // 对方停一手时也停一手
                moveManager.playMoveAt(Stones.unsetSize())
            } else {
                moveManager.playMoveAt(GoCoordinates.parseMove(session.mBoardSize, move.mCoordinate)) // 发送着法
            }
        }
    }, { boardSize: Int ->
        if (session.mBoardSize != boardSize) {
            // Each echo is applied only when it differs from the session value, so repeating the
            // same size, komi or rule posts no UI task.
            session.mBoardSize = boardSize
            AppScopes.appScope().launch(Dispatchers.Main, block = BoardSizeChangeTask(this@GameController, boardSize))
        }
    }, { komi: Float ->
        if (session.mKomi != komi) {
            session.mKomi = komi
            AppScopes.appScope().launch(Dispatchers.Main, block = KomiChangeTask(this@GameController, komi))
        }
    }, { rule: String ->
        if (session.mRule != rule) {
            session.mRule = rule
            AppScopes.appScope().launch(Dispatchers.Main, block = RuleChangeTask(this@GameController, rule))
        }
    })

    @JvmField
    val markManager: SgfNodeMarkupEditor = SgfNodeMarkupEditor(session, analysisManager)

    @JvmField
    val moveManager: TreeNavigator = TreeNavigator(session, stateManager, analysisManager) { node: SgfNode2 ->
        analysisManager.clearAnalysis()
        analysisManager.cancelPending()
        // The root's comment lives on the SgfGame object itself, not on the root node.
        if (node.isRoot()) {
            commentManager.broadcastComment(commentManager.session.mSgfGame)
        } else {
            commentManager.broadcastComment(node)
        }
        markManager.applyMoveMarkups(node)
    }


    /** 对局会话：调用方以 gameState 或 gameSession 取用，与 session 是同一个对象 */
    @JvmField
    val gameState: GameSession = session

    @JvmField
    val gameSession: GameSession = session

    /** 棋谱树的导航（走子、摆子、前进后退、跳到节点） */
    @JvmField
    val treeNavigator: TreeNavigator = moveManager

    /** 引擎分析与 AI 选点 */
    @JvmField
    val analyzer: AnalysisController = analysisManager

    /** 载入新对局之前（及界面关闭时）：清除终局标记和排队中的自动播放 */
    fun notifyLoaded() = moveManager.release()

    /** 是否正在分析 */
    override fun isAnalysing(): Boolean {
        val engine = analysisManager.session.mEngine
        return engine != null && engine.analysing.get()
    }

    override fun isNavigable(): Boolean {
        // Outside mode one navigation is always allowed; in mode one only after the game has
        // finished or while the current node has a following node.
        return !session.isModeOne() || session.isFinished || session.mSgfNode.hasNext()
    }

    /** 跳到当前分支的末端 */
    override fun goToBranchLeaf() {
        val moveSession = moveManager.session
        var leaf = moveSession.mSgfNode
        // Follows getNextNode until a node has no next; when the current node already has none, no
        // jump is made.
        if (leaf.hasNext()) {
            do {
                leaf = leaf.getNextNode()
            } while (leaf != null && leaf.hasNext())
        }
        if (leaf != moveSession.mSgfNode) {
            moveManager.goToNode(leaf)
        }
    }

    /**
     * 点击指定交叉点，按当前编辑方式处理
     */
    override fun onIntersectionClick(point: BoardPoint): Boolean {
        // Edit modes: 1 and 2 add setup stones, 3 erases, 4 to 10 add a markup of the type set
        // below, 11 moves a stone, and any other value plays a move.
        val markType: String
        when (session.mEditMode) {
            1 -> return moveManager.addSetupStone(point, true)
            2 -> return moveManager.addSetupStone(point, false)
            3 -> {
                // Markups at the root are stored on the game object, as with comments.
                val markNode: SgfPropertyHolder = if (session.mSgfNode.isRoot()) session.mSgfGame else session.mSgfNode
                if (markManager.clearConflictingMarkups(markNode, point)) {
                    markManager.applyMoveMarkups(session.mSgfNode)
                    return true
                }
                // 没有标记可删时删除该点上的棋子
                val points = ArrayList<BoardPoint>()
                points.add(point)
                // Removes from the list every point the filter accepts, so an accepted point goes
                // straight to the no-removal result.
                points.removeAll(ErasablePointFilter(moveManager) as (BoardPoint) -> Boolean)
                val moveSession = moveManager.session
                // Nodes after the current one, kept so the view can land on one that survives the
                // removal.
                val affectedNodes = SgfGame.collectFollowing(moveSession.mSgfNode)
                var removed = false
                var node: SgfNode2? = moveSession.mSgfNode
                while (node != null && points.isNotEmpty()) {
                    val previous = node.getPreviousNode()
                    // Iterates backwards so removeAt(index) does not shift the indexes still to be
                    // visited.
                    for (index in points.indices.reversed()) {
                        val target = points[index]
                        if (node.hasStoneAt(intArrayOf(target.x, target.y))) {
                            // A move node holding the point is deleted outright; a setup node
                            // loses just that stone.
                            if (node.isMove()) {
                                affectedNodes.remove(node)
                                node.remove()
                            } else if (node.isSetup()) {
                                TreeNavigator.removeStone(node, target)
                                // A setup node left with no setup stones is deleted as well.
                                if (!node.isSetup()) {
                                    affectedNodes.remove(node)
                                    node.remove()
                                }
                            }
                            points.removeAt(index)
                            removed = true
                        }
                    }
                    // The first node has been handled; any point still listed may be a setup stone
                    // on the game root.
                    if (previous == null) {
                        // 已到首个节点，剩下的点可能是根节点上的摆子
                        for (index in points.indices.reversed()) {
                            if (TreeNavigator.removeStone(moveSession.mSgfGame, points[index])) {
                                points.removeAt(index)
                                removed = true
                            }
                        }
                        break
                    }
                    node = previous
                }
                // Returns false when no stone was removed, leaving the tree and current node
                // untouched.
                if (!removed) {
                    return removed
                }
                // Renumbers the tree after removal so the index values read below reflect the
                // edited tree.
                moveSession.mSgfGame.rebuildNumbering()
                if (!affectedNodes.isEmpty()) {
                    var target: SgfNode2? = null
                    // Picks the first collected following node whose index is non-negative after
                    // renumbering and jumps there; when none qualifies the view stays put, and
                    // only an empty collection falls back to the root.
                    for (candidate in affectedNodes) {
                        if (candidate.index >= 0) {
                            target = candidate
                            break
                        }
                    }
                    if (target != null) {
                        moveManager.goToNode(target)
                    }
                    return removed
                }
                moveManager.goToNode(moveSession.mSgfGame.root)
                return removed
            }
            4 -> markType = "SQ"
            5 -> markType = "CR"
            6 -> markType = "TR"
            7 -> markType = "MA"
            8 -> markType = "LB"
            9 -> markType = "AL"
            10 -> markType = "AV"
            11 -> {
                // 移动棋子：先选中棋子，再点空点
                val selected = pendingMove
                // Stays null unless a stone is selected below, so any tap that does not select one
                // clears the selection when it is stored at the end.
                var newSelection: Stone? = null
                // First tap: selects the stone of the chain at the point whose intersection equals
                // it; an empty point selects nothing.
                if (selected == null) {
                    val game = session.mGame
                    if (game != null) {
                        val candidate = game.getCandidate(point)
                        if (candidate != null) {
                            for (stone in candidate.stones) {
                                if (stone.intersection == point) {
                                    newSelection = stone
                                    break
                                }
                            }
                        }
                    }
                } else if (selected.intersection != point) {
                    // Second tap on another point: an occupied target keeps the selection as it is
                    // and only redraws it.
                    val game = session.mGame
                    if (game == null || !game.isEmptyPoint(point)) {
                        session.mBoardListener.setSelectedStone(pendingMove)
                        return true
                    }
                    val from = selected.intersection
                    val moveSession = moveManager.session
                    // The node that placed the stone being moved: the current node when it has a
                    // stone there, else the nearest ancestor that does.
                    var owner: SgfNode2?
                    if (!moveSession.mSgfNode.hasStoneAt(intArrayOf(from.x, from.y))) {
                        owner = moveSession.mSgfNode.parent
                        while (owner != null && !owner.hasStoneAt(intArrayOf(from.x, from.y))) {
                            owner = owner.parent
                        }
                    } else {
                        owner = moveSession.mSgfNode
                    }
                    if (owner != null) {
                        // For setup nodes the coordinate text is replaced inside the AB or AW
                        // list; for move nodes the B or W value is overwritten with the new point.
                        if (owner.isSetup()) {
                            val tag = if (owner.isWhite()) "AW" else "AB"
                            val stones = owner.getProperty(tag)
                            val oldCoordinate = SgfNode2.pointToString(intArrayOf(from.x, from.y))
                            val newCoordinate = SgfNode2.pointToString(intArrayOf(point.x, point.y))
                            // String replacement swaps every occurrence of the old coordinate text
                            // in the property value, for example turning the entry for the old
                            // point into the entry for the new one.
                            owner.putProperty(tag, stones.replace(oldCoordinate, newCoordinate))
                        } else {
                            owner.putProperty(if (owner.isWhite()) "W" else "B", SgfNode2.pointToString(intArrayOf(point.x, point.y)))
                        }
                        // Going to the same node replays the edited tree so the board shows the
                        // stone at its new place.
                        moveManager.goToNode(moveSession.mSgfNode)
                    }
                }
                // Tapping the selected stone itself falls through here with newSelection null,
                // which deselects it; a completed move also leaves nothing selected.
                pendingMove = newSelection
                session.mBoardListener.setSelectedStone(pendingMove)
                return true
            }
            else -> return moveManager.playMoveAt(point)
        }
        // Modes 4 to 10 reach here with markType set; the markup is stored on the game object at
        // the root.
        val markNode: SgfPropertyHolder = if (session.mSgfNode.isRoot()) session.mSgfGame else session.mSgfNode
        markManager.addMarkup(markNode, point, markType)
        return true
    }

    /** 打印棋谱 */
    override fun printKifu(activity: BaseActivity) {
        val event = TrackEvent()
        event.eventName = "1031"
        event.addParam("type", "9")
        event.report()
        // 在开头时打印整局，同分享棋谱图片
        val sgfForCurr: String = (if (session.mSgfNode.isRoot()) session.mSgfGame?.cloneWithNode(session.mSgfNode, true)
            else session.mSgfGame?.cloneUpTo(session.mSgfNode))?.toSgf() ?: return

        // The SGF text goes URL-encoded in the data query parameter of the bundled print page.
        WebViewActivity.start(activity, appLabel, "file:///android_asset/print/index.html?data=" + URLEncoder.encode(sgfForCurr, Charsets.UTF_8.name()), true)
    }

    /** 认输 */
    override fun resign(color: Byte) {
        analysisManager.stopAnalysis(true)
        if (session.isModeOne()) {
            playManager.stop()
        }
        val game = session.mGame
        // The winner is the opposite colour of the one resigning; a winner of 1 is written as 'B',
        // anything else as 'W', with a lead of -1.
        val winner = Stones.invertSign(color)
        // The result is stored both on the board model and as the SGF result property.
        game.result = GameResult(if (winner.toInt() == 1) 'B' else 'W', -1f)
        session.mSgfGame.setResult(session.mGame.result.toString())
        session.mGameResultListener?.onResign(color)
    }

    /** 重新载入 */
    override fun reload(isHard: Boolean) {
        // Nothing is refreshed when replay reports failure; a hard reload replays a second time.
        if (moveManager.replay()) {
            if (isHard) {
                moveManager.replay()
            }
            val moveSession = moveManager.session
            moveSession.mSgfGame.rebuildNumbering()
            moveSession.mGameViewListener?.onGameReloaded()
            moveSession.mVariationListener?.clearVariations()
            moveSession.mAnalysisListener?.clearAnalysis()
            moveSession.mBoardResetListener?.onGameReloaded()
            moveSession.mBoardListener?.onBoardChanged(moveManager.getBoardState())
            for (listener in moveSession.mNodeListeners) {
                listener.onNodeChanged(moveSession.mSgfNode)
            }
            moveSession.mAnalysisListener?.onNodeChanged(moveSession.mSgfNode)
            val listeners = moveSession.mGameMoveTreeListeners
            val notifier = moveManager.notifier
            if (listeners.isNotEmpty()) {
                val game = moveSession.mGame
                // Captures, move number and turn are notified only when the board has pending
                // change flags, which are cleared first.
                if (game.changeFlags != 0) {
                    game.changeFlags = 0
                    notifier.notifyCaptures()
                    notifier.notifyMoveNumber()
                    notifier.notifyTurn()
                }
                for (listener in listeners) {
                    listener.showGame(moveSession.mSgfGame)
                    listener.showNode(moveSession.mSgfNode)
                    listener.onTurnChanged(moveSession.mGame.nextPlayerColor())
                }
            }
            if (moveSession.mGameResultListener != null) {
                moveSession.mGameResultListener.onStateUpdated(moveSession.mGame.lastMove())
            }
            // Finishes with the navigator's own node-change handling, then a board redraw through
            // the notifier.
            moveManager.onNodeChanged(moveSession.mSgfNode)
            notifier.notifyBoard(false)
        }
    }

    /** 跳转到指定节点 */
    override fun goToNode(node: SgfNode2) = moveManager.goToNode(node)

    override fun setCommentary(commentary: String) {
        (if (session.mSgfNode.isRoot()) session.mSgfGame else session.mSgfNode).setComment(commentary)
        commentManager.broadcastComment(if (session.mSgfNode.isRoot()) commentManager.session.mSgfGame else session.mSgfNode)
    }

    /** 设置对局配置 */
    override fun setGameConfig(newConfig: GameConfig) {
        // Any config change restarts analysis from scratch so results match the new settings.
        session.mGameConfig = newConfig
        session.mGameViewListener?.onGameConfigChanged()
        analysisManager.clearAnalysis()
        analysisManager.cancelPending()
        analysisManager.startAnalysis(true)
    }

    override fun setDisplayMode(value: Int) {
        // Setting the same mode again does nothing, sparing an analysis restart.
        if (session.mDisplayMode == value) {
            return
        }

        session.mDisplayMode = value
        session.mGameViewListener?.onGameConfigChanged()

        for (it in session.mDisplayModeListeners) {
            it.onDisplayModeChanged(value)
        }

        session.mAnalysisListener?.clearAnalysis()

        analysisManager.clearAnalysis()
        analysisManager.cancelPending()
        analysisManager.startAnalysis(true)
    }

    /** 设置对局结果 */
    override fun setGameResult(result: Byte, leadPoint: Float) {
        analysisManager.stopAnalysis(true)
        if (session.isModeOne()) {
            playManager.stop()
        }

        // A zero lead is recorded as '0'; otherwise a result of 1 maps to 'W' and any other value
        // to 'B'.
        val gameResult = GameResult(when {
            leadPoint == 0f -> '0'
            result.toInt() == 1 -> 'W'
            else -> 'B'
        }, leadPoint)
        session.mGame.result = gameResult
        session.mSgfGame.setResult(gameResult.toString())
        session.mGameResultListener?.onScore(result, leadPoint)
    }

    /** 放置让子 */
    override fun placeHandicapStones() {
        // Adds each handicap point to the game's AB list; called by the loaders only when AB is
        // empty, so existing setup stones are not duplicated.
        for (point in GoCoordinates.getHandicapPoints(session.mBoardSize, session.mHandicap)) {
            session.mSgfGame.addValue("AB", SgfNode2.pointToString(intArrayOf(point.x, point.y)))
        }
    }

    /** 显示分析 */
    override fun showAnalyseMoves(moves: List<AnalyseMove>) {
        val analysisSession = analysisManager.session
        val node = analysisSession.mSgfNode
        // Arrays are indexed y * size + x; on 19x19 they hold 361 entries.
        val boardSize = analysisSession.mBoardSize * analysisSession.mBoardSize
        val probs = FloatArray(boardSize)
        // Win rates, playouts and orders start at -1 to mark points without a candidate; policy
        // and area values start at 0.
        val wrs = FloatArray(boardSize) { -1f }
        val mds = FloatArray(boardSize)
        val playouts = IntArray(boardSize) { -1 }
        val orders = IntArray(boardSize) { -1 }

        val updateList = ArrayList<AnalyseMove>()
        var displayList: MutableList<AnalyseMove> = updateList
        var maxPlayout = 0

        var bestIndex = -1
        var bestMove: AnalyseMove? = null
        var bestOrder = Int.MAX_VALUE
        // Leela's A1 entry with at most one playout and a zero LCB is skipped entirely: it is not
        // drawn, not listed and not a best-move candidate.
        for (move in moves) {
            // 跳过 Leela 输出的无效着手
            if (move is LeelaAnalyseMove && move.mCoordinate == "A1" && move.mPlayouts <= 1 && move.mLcb == 0f) {
                continue
            }

            val xy = GoCoordinates.parseMove(analysisSession.mBoardSize, move.mCoordinate)
            val size = analysisSession.mBoardSize
            // For example (3, 15) on 19x19 gives 15 * 19 + 3 = 288. Coordinates outside the board
            // skip the arrays but the move is still listed.
            val index = xy.y * size + xy.x
            if (index >= 0 && index < size * size) {
                probs[index] = move.mPolicy
                wrs[index] = move.mValue
                if (move is LeelaAnalyseMove) {
                    mds[index] = move.mAreas
                }
                playouts[index] = move.mPlayouts
                orders[index] = move.mOrder
            }

            // 着手颜色
            val nextNode = node.getNextNode()
            // The move colour is that of the next node in the tree when there is one; at a setup
            // or root node without a next node it is the engine's side to play, falling back to
            // the board's; otherwise it is the opposite of the current node's colour.
            val color: Byte = if (nextNode != null) {
                if (!nextNode.isWhite()) 1 else -1
            } else if (node.isSetup() || node.isRoot()) {
                // 开局（让子在棋谱的 AB 上）由引擎所算的一方着手
                val engine = analysisSession.mEngine
                if (engine != null) engine.colorToPlay else analysisSession.mGame.nextPlayerColor()
            } else if (!node.isBlack()) {
                1
            } else {
                -1
            }
            // Each move gets the same colour, as it depends only on the node and not on the move.
            move.mColor = color

            updateList += move
            // Despite the name this accumulates the playouts of all listed moves; the total is
            // what gets recorded on the node.
            maxPlayout += move.mPlayouts
            // The best move is the one with the smallest mOrder; the first one wins a tie.
            if (move.mOrder < bestOrder) {
                bestOrder = move.mOrder
                bestIndex = index
                bestMove = move
            }
        }

        if (bestMove != null) {
            // 记录到棋谱
            if (node.isRoot()) {
                // Stores the complement of the best move's value as the score and the negated area
                // value as the lead, on the game object at the root or on the node otherwise.
                analysisSession.mSgfGame.setScore(1 - bestMove.mValue)
                analysisSession.mSgfGame.setPlayouts(maxPlayout)
                if (bestMove is LeelaAnalyseMove) analysisSession.mSgfGame.setLeftScore(-bestMove.mAreas)
            } else {
                node.setScore(1 - bestMove.mValue)
                node.setPlayouts(maxPlayout)
                if (bestMove is LeelaAnalyseMove) node.setLeftScore(-bestMove.mAreas)
            }

            // displayList and updateList are the same list here, so sorting by ascending order
            // also orders updateList for the trimming below.
            displayList.sortWith(AnalyseMoveComparator(AnalyseMoveOrder))
            val numbers = Prefs.getInt("KEY_ALTERNATIVE_COUNT", 12)
            // With the default count of 12 and 20 candidates, the heat-map entries of candidates
            // 13 to 20 are reset and only the first 12 go to the variation view.
            if (updateList.size > numbers) {
                // 只显示前几个备选点，其余的清空
                val total = updateList.size
                for (i in numbers until total) {
                    val xy = GoCoordinates.parseMove(analysisSession.mBoardSize, updateList[i].mCoordinate)
                    val size = analysisSession.mBoardSize
                    val index = xy.y * size + xy.x
                    if (index >= 0 && index < size * size) {
                        probs[index] = 0.0f
                        wrs[index] = -1.0f
                        mds[index] = 0.0f
                        playouts[index] = -1
                        orders[index] = -1
                    }
                }
                // A view backed by updateList, not a copy.
                displayList = updateList.subList(0, numbers)
            }

            // 通知更新
            for (listener in analysisSession.mNodeListeners) {
                listener.onNodeChanged(node)
            }

            // Listeners hear about new analysis only when at least one move survived the filter.
            analysisSession.mVariationListener?.onVariations(displayList) // 更新变化图

            analysisSession.mAnalysisListener?.onAnalysisData(probs, wrs, mds, playouts, orders) // 更新热力图
            analysisSession.mAnalysisListener?.onBestMoveIndex(bestIndex)
        }
    }

    override fun setRule(value: String) {
        session.mRule = value
        session.mSgfGame.setRules(value)
    }

    override fun setBoardStates(badMove: BoardState) {
        val states = stateManager.session.mBoardStates
        // Slot 0 keeps the passed object and slots 1 to 7 get clones, so later changes to one slot
        // do not reach the others.
        states[0] = badMove
        states[1] = badMove.clone()
        states[2] = badMove.clone()
        states[3] = badMove.clone()
        states[4] = badMove.clone()
        states[5] = badMove.clone()
        states[6] = badMove.clone()
        states[7] = badMove.clone()
    }

    /** 分享盘面图片 */
    override fun shareBoardImage(activity: BaseActivity) {
        val event = TrackEvent()
        event.eventName = "1031"
        event.addParam("type", "0")
        event.report()

        // Without a board listener or bitmap nothing is shared.
        val board = session.mBoardListener?.getBoardBitmap() ?: return
        val mark = session.mAnalysisListener?.getOverlayBitmap()
        // The overlay is painted straight onto the bitmap the board listener returned.
        if (mark != null) {
            val canvas = Canvas(board)
            val markPaint = Paint()
            markPaint.isAntiAlias = true
            canvas.drawBitmap(mark, 0f, 0f, markPaint)
        }

        val blackName = session.mSgfGame?.getProperty("PB")
        val whiteName = session.mSgfGame?.getProperty("PW")
        if (!board.isRecycled) {
            // The header is 120 px; scale = 120 / 60 = 2 sizes the text, logo and margins from it.
            val headerHeight = 120f
            try {
                val scale = headerHeight / 60.0f
                // The output is 1080 x 1320: a 120 px header, the board scaled to 1080 x 1080 at y
                // = 120, and the player line in the last 120 px.
                val scaledBoard = Bitmap.createScaledBitmap(board, 1080, 1080, true)
                var authority = ""
                val pb = blackName?.trim() ?: ""
                val pw = whiteName?.trim() ?: ""
                val title = ResUtils.getString(2131886159) + " - gogame.example"
                val blackLabel = if (pb.length == 0) ResUtils.getString(2131886193) else pb
                val whiteLabel = if (pw.length == 0) ResUtils.getString(2131887157) else pw
                val text = "$blackLabel vs $whiteLabel"
                val subject = File(StorageDirs.directoryFor(-5), "${System.currentTimeMillis()}.jpg")
                val image = Bitmap.createBitmap(1080, 1320, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(image)
                val sb = ShareImageUtils.labelPaint
                // Text size is 26 * 2 = 52 px; ascent is negated because font metrics report it as
                // a negative offset.
                sb.textSize = 26.0f * scale
                val ascent = -sb.fontMetrics.ascent
                canvas.drawColor(-1)
                val logo = BitmapFactory.decodeResource(activity.resources, 2131689472)
                // 目标宽度
                val targetSize = 36 * scale
                // The logo is scaled to 36 * 2 = 72 px square and drawn 12 px from the left,
                // vertically centred: (120 - 72) / 2 = 24.
                val scaledLogo = Bitmap.createScaledBitmap(logo, targetSize.roundToInt(), targetSize.roundToInt(), true)
                val edge = scale * 6.0f
                // The title starts after the logo and two 12 px margins, at x = 72 + 24 = 96, with
                // its baseline centred in the header.
                canvas.drawBitmap(scaledLogo, edge, (120 - scaledLogo.height) / 2.0f, sb)
                val textSelfX = scaledLogo.width + edge + edge
                val textSelfY = (ascent + headerHeight) / 2.0f
                canvas.drawText(title, textSelfX, textSelfY, sb)
                canvas.drawBitmap(scaledBoard, 0f, headerHeight, sb)
                val anyRect = Rect()
                sb.getTextBounds(text, 0, text.length, anyRect)
                // The player line is centred horizontally by its measured width and placed 1200 px
                // below the title baseline.
                canvas.drawText(text, (1080 - sb.measureText(text)) / 2.0f, textSelfY + 1200, sb)
                BitmapFiles.save(subject, image)

                val uri: Uri
                // From API 24 a content URI is built through FileProvider with the package name as
                // authority; if that lookup fails the authority stays empty. Older versions share
                // a file URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        val packageName = AhQGoApplication.ContextHolder.getContext().packageManager.getPackageInfo(AhQGoApplication.ContextHolder.getContext().packageName, 0).packageName
                        authority = packageName
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    uri = FileProvider.getUriForFile(activity, authority, subject)
                } else {
                    uri = Uri.fromFile(subject)
                }

                val share = Intent(Intent.ACTION_SEND).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "image/*"

                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                activity.startActivity(Intent.createChooser(share, appLabel))
                // The file is only marked for deletion when the VM exits, so the receiving app can
                // still read it.
                subject.deleteOnExit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** 分享到当前节点为止的棋谱 */
    override fun shareSgfToCurrent(activity: BaseActivity) {
        val event = TrackEvent()
        event.eventName = "1031"
        event.addParam("type", "7")
        event.report()

        val sgfGame = session.mSgfGame
        val node = session.mSgfNode
        var authority = ""
        // Nothing is shared when there is no game or no current node.
        if (sgfGame != null && node != null) {
            try {
                val text = FileNames.buildSgfName("", sgfGame.getProperty("GN"), sgfGame.getProperty("PB"), sgfGame.getProperty("PW"))
                val subject = File(StorageDirs.directoryFor(-5), text + ".sgf")
                // Writes a copy of the game built by cloneWithNode for the current node, not the
                // full game.
                SgfIO.writeToFile(sgfGame.cloneWithNode(node, true), subject)

                val uri: Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        val packageName = AhQGoApplication.ContextHolder.getContext().packageManager.getPackageInfo(AhQGoApplication.ContextHolder.getContext().packageName, 0).packageName
                        authority = packageName
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    uri = FileProvider.getUriForFile(activity, authority, subject)
                } else {
                    uri = Uri.fromFile(subject)
                }

                val share = Intent(Intent.ACTION_SEND).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "*/*"

                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                activity.startActivity(Intent.createChooser(share, appLabel))
                subject.deleteOnExit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** 分享棋谱图片 */
    override fun shareKifuImage(activity: BaseActivity) {
        val event = TrackEvent()
        event.eventName = "1031"
        event.addParam("type", "3")
        event.report()

        val task: KifuImageShareTask
        // At the root the copy comes from cloneWithNode; elsewhere from cloneUpTo the current
        // node, as in printKifu. Rendering runs as a launched task on the activity.
        if (session.mSgfNode.isRoot()) {
            val content = session.mSgfGame?.cloneWithNode(session.mSgfNode, true) ?: return
            task = KifuImageShareTask(activity, content, 540, 660, 1500)
        } else {
            val content = session.mSgfGame?.cloneUpTo(session.mSgfNode) ?: return
            task = KifuImageShareTask(activity, content, 540, 660, 1500)
        }
        activity.launch(block = task)
    }

    /** 分享盘面图片 */
    override fun shareBoardSnapshot(activity: BaseActivity) {
        val event = TrackEvent()
        event.eventName = "1031"
        event.addParam("type", "1")
        event.report()

        // The plain snapshot has no header or overlay: the board scaled to 1080 x 1080 on white.
        val board = session.mBoardListener?.getBoardBitmap() ?: return

        if (!board.isRecycled) {
            try {
                val pngTempBackOut = Bitmap.createScaledBitmap(board, 1080, 1080, true)
                val subject = File(StorageDirs.directoryFor(-5), "${System.currentTimeMillis()}.jpg")
                val image = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(image)
                canvas.drawColor(-1)
                canvas.drawBitmap(pngTempBackOut, 0f, 0f, ShareImageUtils.labelPaint)
                BitmapFiles.save(subject, image)

                val uri = if (Build.VERSION.SDK_INT >= 24) {
                    val authority = try {
                        AhQGoApplication.ContextHolder.getContext().packageManager.getPackageInfo(AhQGoApplication.ContextHolder.getContext().packageName, 0).packageName
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    FileProvider.getUriForFile(activity, authority, subject)
                } else {
                    Uri.fromFile(subject)
                }

                val share = Intent(Intent.ACTION_SEND).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "image/*"

                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                activity.startActivity(Intent.createChooser(share, appLabel))
                subject.deleteOnExit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** 分享对局 */
    override fun shareSgf(activity: BaseActivity) {
        val event = TrackEvent()
        event.eventName = "1031"
        event.addParam("type", "2")
        event.report()

        // Unlike shareSgfToCurrent this writes the whole game, file named from GN, PB and PW.
        val sgfGame = session.mSgfGame
        var authority = ""
        if (sgfGame != null) {
            try {
                val text = FileNames.buildSgfName("", sgfGame.getProperty("GN"), sgfGame.getProperty("PB"), sgfGame.getProperty("PW"))
                val subject = File(StorageDirs.directoryFor(-5), text + ".sgf")
                SgfIO.writeToFile(sgfGame, subject)

                val uri: Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        val packageName = AhQGoApplication.ContextHolder.getContext().packageManager.getPackageInfo(AhQGoApplication.ContextHolder.getContext().packageName, 0).packageName
                        authority = packageName
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    uri = FileProvider.getUriForFile(activity, authority, subject)
                } else {
                    uri = Uri.fromFile(subject)
                }

                val share = Intent(Intent.ACTION_SEND).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "*/*"

                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                activity.startActivity(Intent.createChooser(share, appLabel))
                subject.deleteOnExit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** 加载棋谱 */
    override fun loadSgfGame(sgfGame: SgfGame, index: Int) {
        // 新建的棋谱可能只写了 rootNode（takeRootNode 以它作 root）
        sgfGame.takeRootNode()
        // Board size, komi, handicap and rules are copied into the session before the board model
        // is built from them.
        session.mBoardSize = sgfGame.getBoardSize()
        session.mKomi = sgfGame.getKomi()
        session.mHandicap = sgfGame.getHandicap()
        session.mRule = sgfGame.getNormalizedRules()

        // A fresh board model is created for every loaded game.
        session.mGame = Game(session.mBoardSize, session.mKomi, session.mHandicap)
        session.mSgfGame = sgfGame

        // 没有摆子时放置让子
        if (TextUtils.isEmpty(sgfGame.getProperty("AB"))) {
            // Handicap points are added only when the game has no AB setup stones of its own.
            placeHandicapStones()
        }

        // Starts at the root; each tree listener may pick a node at index, and the last non-null
        // pick wins.
        session.mSgfNode = session.mSgfGame.root
        for (listener in session.mGameMoveTreeListeners) {
            listener.showGame(session.mSgfGame)
            val node = listener.nodeAt(index)
            if (node != null) {
                session.mSgfNode = node
            }
        }
        // Keeps the current node non-null for goToNode below.
        if (session.mSgfNode == null) {
            session.mSgfNode = session.mSgfGame.root
        }

        session.mGameViewListener?.onGameConfigChanged()
        session.mBoardListener?.onBoardSizeChanged(session.mBoardSize)
        session.mAnalysisListener?.onBoardSizeChanged(session.mBoardSize)
        session.mBoardResetListener?.onBoardSizeChanged(session.mBoardSize)

        // The engine, when attached, is told the game's board size, rules and komi.
        session.mEngine?.setBoardSize(sgfGame.getBoardSize())
        session.mEngine?.setRule(sgfGame.getNormalizedRules())
        session.mEngine?.setKomi(sgfGame.getKomi())

        // goToNode must run after the session fields above are set, as it replays onto the new
        // board; the clock starts and engine listeners get state 0.
        moveManager.goToNode(session.mSgfNode)
        playManager.start()
        for (listener in session.mEngineStateListeners) {
            listener.onEngineStateChanged(0)
        }
    }

    /** 加载棋谱 */
    override fun loadSgfGameAtNode(board: SgfGame, node: SgfNode2) {
        // Same sequence as loadSgfGame, but without takeRootNode, and the given node is used as
        // the current node instead of asking the tree listeners.
        session.mBoardSize = board.getBoardSize()
        session.mKomi = board.getKomi()
        session.mHandicap = board.getHandicap()

        session.mRule = board.getNormalizedRules()
        session.mGame = Game(session.mBoardSize, session.mKomi, session.mHandicap)
        session.mSgfGame = board
        session.mSgfNode = node

        // 没有摆子时放置让子
        if (TextUtils.isEmpty(board.getProperty("AB"))) {
            placeHandicapStones()
        }

        for (listener in session.mGameMoveTreeListeners) {
            listener.showGame(session.mSgfGame)
        }

        session.mGameViewListener?.onGameConfigChanged()
        session.mBoardListener?.onBoardSizeChanged(session.mBoardSize)
        session.mAnalysisListener?.onBoardSizeChanged(session.mBoardSize)
        session.mBoardResetListener?.onBoardSizeChanged(session.mBoardSize)

        session.mEngine?.setBoardSize(board.getBoardSize())
        session.mEngine?.setRule(board.getNormalizedRules())
        session.mEngine?.setKomi(board.getKomi())

        moveManager.goToNode(session.mSgfNode)
        playManager.start()
        for (listener in session.mEngineStateListeners) {
            listener.onEngineStateChanged(0)
        }
    }

    override fun pauseGame() {
        // Stops the clock and reports engine state 1, against the 0 that loading reports.
        playManager.stop()
        for (listener in session.mEngineStateListeners) {
            listener.onEngineStateChanged(1)
        }
    }

    override fun goNextAndAnalyse() {
        // Listeners are notified only when the navigator reports an actual step.
        if (moveManager.moveForward().first) {
            moveManager.notifyNodeChanged()
        }
    }

    override fun refreshAnalysis() {
        moveManager.notifyNodeChanged()
    }

    override fun addGameListener(callback: GameListener) {
        // Duplicate registrations are ignored, so a listener is called once per event.
        if (!session.mGameListeners.contains(callback)) {
            session.mGameListeners.add(callback)
        }
    }

    override fun addDisplayModeListener(callback: DisplayModeListener) {
        if (!session.mDisplayModeListeners.contains(callback)) {
            session.mDisplayModeListeners.add(callback)
        }
    }

    override fun addGameMoveTreeListener(callback: GameMoveTreeListener) {
        if (!session.mGameMoveTreeListeners.contains(callback)) {
            session.mGameMoveTreeListeners.add(callback)
        }
    }

    override fun addNodeListener(callback: NodeListener) {
        if (!session.mNodeListeners.contains(callback)) {
            session.mNodeListeners.add(callback)
        }
    }

    /** 在当前节点下添加子节点 */
    override fun appendNode(node: SgfNode2) {
        // The source is cleared before the node joins this tree.
        node.source = null
        val moveSession = moveManager.session
        // The node is appended under the current node but the current node does not change; the
        // views are only refreshed.
        moveSession.mSgfNode.appendChild(node)
        moveSession.mSgfGame.rebuildNumbering()
        for (listener in moveSession.mGameMoveTreeListeners) {
            listener.showGame(moveSession.mSgfGame)
            listener.showNode(moveSession.mSgfNode)
        }
        moveSession.mBoardListener?.onBoardChanged(moveManager.getBoardState())
    }

    override fun setEngine(engine: Engine, cfg: () -> Unit) {
        val analysisSession = analysisManager.session
        // The previous engine is stopped and the displays cleared before the new engine and its
        // callbacks are installed.
        analysisSession.mEngine?.stopEngines()
        analysisSession.mVariationListener?.clearVariations()
        analysisSession.mAnalysisListener?.clearAnalysis()
        analysisSession.mEngine = engine
        // Each callback object wraps the analysis controller, so engine output reaches it.
        engine.addMoveListener(AnalyseCallback(analysisManager))
        analysisSession.mEngine?.setMoveFilter(MoveCallback(analysisManager))
        analysisSession.mEngine?.setOutputFilter(ErrorCallback(analysisManager))
        analysisSession.mEngine?.addListener(ReadyCallback(analysisManager, cfg))
        // the engines start on the game's size, komi and rules (applySettings), which they echo back to the game
        for (connection in listOfNotNull(engine.primaryEngine, engine.secondaryEngine)) {
            connection.boardSize = session.mBoardSize; connection.komi = session.mKomi; connection.rules = session.mRule
        }
        // Starts only after the callbacks and connection settings are in place, so no early output
        // is missed.
        analysisSession.mEngine?.start2()
    }

    override fun goPrevious() {
        if (moveManager.moveBack().first) {
            moveManager.notifyNodeChanged()
        }
    }

    override fun goNext() {
        if (moveManager.moveForward().first) {
            moveManager.notifyNodeChanged()
        }
    }

    override fun canUndo(): Boolean {
        val moveSession = moveManager.session
        var result = false
        // Undo is offered only in mode one after the game has finished, and only when the parent
        // node has no variations.
        if (moveSession.isModeOne() && moveSession.isFinished) {
            val parent = moveSession.mSgfNode.parent
            if (parent != null && !parent.hasVariations()) {
                result = true
            }
        }
        return result
    }

    override fun sendCommand(command: String) {
        session.mEngine?.sendCommand(command)
    }

    /**
     * 分享棋谱链接
     */
    override fun shareKifuLink(activity: BaseActivity) {
        val event = TrackEvent()
        event.eventName = "1031"
        event.addParam("type", "8")
        event.report()

        // Works on a copy from cloneWithNode, so the comments and CA value added below do not
        // touch the loaded game.
        val kx = session.mSgfGame?.cloneWithNode(session.mSgfNode, true) ?: return
        val comment = kx.getProperty("C")
        // An empty root comment is replaced by a site notice chosen by locale: simplified Chinese,
        // traditional Chinese, or English.
        if (comment.length == 0) {
            if (LocaleUtils.isSimplifiedChinese()) {
                kx.setComment("\u963fQ\u56f4\u68cb\u5b98\u7f51 - \u4e13\u4e1a\u7248\u3001\u8fde\u7ebf\u5668\u3001\u5bf9\u5f08\u5b9d\u3001\u68cb\u949f\u4e0b\u8f7d http://www.gogame.example/")
            } else if (LocaleUtils.isTraditionalChinese()) {
                kx.setComment("\u963fQ\u570d\u68cb\u5b98\u7db2 - \u5c08\u696d\u7248\u3001\u9023\u7dda\u5668\u3001\u5c0d\u5f08\u5bf6\u3001\u68cb\u9418\u4e0b\u8f09 http://www.gogame.example/")
            } else {
                kx.setComment("AhQ Go Official Website - http://www.gogame.example/index_en.html")
            }
        }
        // Marks the copy's character set as UTF-8.
        kx.addValue("CA", "UTF-8")

        // The first node gets the same notice when its comment is missing or empty.
        val firstNode = kx.getFirstNode()
        val firstComment = firstNode?.getProperty("C")
        if (firstComment == null || firstComment.length == 0) {
            if (LocaleUtils.isSimplifiedChinese()) {
                firstNode?.setComment("\u963fQ\u56f4\u68cb\u5b98\u7f51 - \u4e13\u4e1a\u7248\u3001\u8fde\u7ebf\u5668\u3001\u5bf9\u5f08\u5b9d\u3001\u68cb\u949f\u4e0b\u8f7d http://www.gogame.example/")
            } else if (LocaleUtils.isTraditionalChinese()) {
                firstNode?.setComment("\u963fQ\u570d\u68cb\u5b98\u7db2 - \u5c08\u696d\u7248\u3001\u9023\u7dda\u5668\u3001\u5c0d\u5f08\u5bf6\u3001\u68cb\u9418\u4e0b\u8f09 http://www.gogame.example/")
            } else {
                firstNode?.setComment("AhQ Go Official Website - http://www.gogame.example/index_en.html")
            }
        }

        val text = kx.toSgf()
        // The SGF text becomes a link; copying and any follow-up run in a CopyKifuLink task on the
        // activity.
        val msg = KifuLinks.build(text)
        activity.launch(block = CopyKifuLink(msg, this, activity, text))
    }

    /**
     * 复制到剪贴板
     */
    override fun copySgfToClipboard(activity: BaseActivity) {
        val event = TrackEvent()
        event.eventName = "1031"
        event.addParam("type", "4")
        event.report()

        val text = session.mSgfGame?.toSgf() ?: return

        var success = false
        try {
            val clipboardManager = AhQGoApplication.ContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", text))
            success = true
        } catch (e: Exception) {
        }

        // If copying fails, the SGF is reparsed, given its CA value and its nodes refreshed, then
        // copied again; a second failure returns without the success toast.
        if (!success) { // 复制失败时重新整理棋谱后再试一次
            val item = SgfIO.parse(text)
            // A failure while refreshing nodes is only logged; the retry still uses whatever text
            // the reparsed game produces.
            item.setCA()
            try {
                SgfGame.refreshNodes(item.root)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
            val customized = item.toSgf()
            try {
                val clipboardManager = AhQGoApplication.ContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", customized))
            } catch (e: Exception) {
                return
            }
        }

        Toasts.showToast(activity, 2131886348)
    }

    override fun release() {
        moveManager.release()
        val analysisSession = analysisManager.session
        analysisSession.mEngine?.stopEngines()
        // Pending messages on the analysis controller's main handler are dropped so no queued
        // update runs after release.
        analysisManager.mainHandler.handler.removeCallbacksAndMessages(null)
        analysisSession.mEngine = null
        analysisSession.mAnalysisStartTime = 0L
        analysisSession.mAnalysisEndTime = 0L
        analysisSession.mAnalysisCount = 0
        analysisSession.mAnalysisIndex = 0
    }

    /** 跳到在该点落子的那一手 */
    override fun jumpToMoveAt(point: BoardPoint) {
        val moveSession = moveManager.session
        // Points without a chain on the current board are ignored.
        if (!moveSession.mGame.chainAt.containsKey(point)) return
        // When the current node placed the stone nothing moves; otherwise the walk goes back to
        // the nearest earlier node with a stone at the point, returning silently if none has one.
        if (!moveSession.mSgfNode.hasStoneAt(intArrayOf(point.x, point.y))) {
            var node = moveSession.mSgfNode
            while (true) {
                node = node.getPreviousNode() ?: return
                if (node.hasStoneAt(intArrayOf(point.x, point.y))) {
                    break
                }
            }
            moveManager.goToNode(node)
        }
    }

    override fun connectEngine(gameApply: Int, activity: BaseActivity, callback: () -> Unit) {
        val event = TrackEvent()
        event.eventName = "2018"
        // The event item depends on the connection kind: 7, 8 and 9 each have their own name, and
        // any other value reports connect_pc.
        event.addParam("item", when (gameApply) {
            7 -> "rent_in_suanyun"
            8 -> "rent_in_zhizi"
            9 -> "rent_in_katagocn"
            else -> "connect_pc"
        })
        event.report()

        EngineDialogs.show(gameApply, activity, EngineEditCallback(activity, this, callback), EngineAddCallback(activity, this, callback))
    }

    override fun goToRoot() {
        moveManager.goToNode(moveManager.session.mSgfGame.root)
    }

    /** 跳到当前分支的起点 */
    override fun goToBranchRoot() {
        val moveSession = moveManager.session
        var root = moveSession.mSgfNode
        if (!root.isRoot()) {
            // The walk starts at the parent, so from a node just after a fork it stops at that
            // fork; it continues back until a node with variations or the root.
            root = root.getPreviousNode()
            // For example, with a fork at move 40 and the current node at move 45, the walk stops
            // at move 40.
            while (root != null && !root.hasVariations() && !root.isRoot()) {
                root = root.getPreviousNode()
            }
        }
        if (root != moveSession.mSgfNode) {
            moveManager.goToNode(root)
        }
    }

    override fun getMoveNumber(): Int = session.mGame.moveNumber

    override fun getBlackName(): String = session.mSgfGame.getProperty("PB")

    override fun getDate(): String = session.mSgfGame.getProperty("DT")

    override fun getGame(): Game = session.mGame

    override fun getGameConfig(): GameConfig = session.mGameConfig

    override fun getGameName(): String = session.mSgfGame.getProperty("GN")

    override fun getRule(): String = session.mRule

    override fun getHandicap(): Int = session.mGame.handicap

    override fun getWhiteName(): String = session.mSgfGame.getProperty("PW")

    // 引擎对局界面（app.board 各模块，Java 调用）用到的名字

    /** 对局数据：当前节点（随节点改变而更新）与棋谱保存路径 */
    @JvmField
    val gameData: GameData = GameData(session)

    /** 信息栏上显示的黑方名字 */
    fun getBlackName2(): String? = session.mSgfGame?.getProperty("PB")

    /** 信息栏上显示的白方名字 */
    fun getWhiteName2(): String? = session.mSgfGame?.getProperty("PW")

    /** 分享菜单：盘面图片 */
    fun shareImage(activity: BaseActivity) = shareBoardSnapshot(activity)

    /** 分享菜单：棋谱文件 */
    fun shareSgfFile(activity: BaseActivity) = shareSgf(activity)

    /** 分享菜单：到当前节点为止的变化路径 */
    fun sharePath(activity: BaseActivity) = shareSgfToCurrent(activity)

    /** 分享菜单：棋谱图片 */
    fun shareBoardPoster(activity: BaseActivity) = shareKifuImage(activity)

    /** 分享菜单：打印棋谱 */
    fun printGame(activity: BaseActivity) = printKifu(activity)

    /** 分享菜单：对局链接 */
    fun shareGameWithLink(activity: BaseActivity) = shareKifuLink(activity)

    /** Java callers' names for loadSgfGame and setDisplayMode (the Kotlin ones are extensions) */
    fun loadGame(game: SgfGame, index: Int) = loadSgfGame(game, index)

    fun setBoardStyle(mode: Int) = setDisplayMode(mode)

    /** the live game view's names for loadSgfGameAtNode and getRule */
    fun loadGameAtNode(board: SgfGame, node: SgfNode2) = loadSgfGameAtNode(board, node)

    fun getRules(): String = getRule()

    /** the live game view's name for the session */
    @JvmField
    val gameBoard: GameSession = session

    // 变化图（app.go.board）的棋盘和按钮用到的名字

    /** 在该点落子（按当前编辑方式），同 onIntersectionClick；棋盘外（null）不落子 */
    fun playMove(point: BoardPoint?): Boolean = point != null && onIntersectionClick(point)

    /** 对弈中轮到玩家：悔棋时连同 AI 的应手一起退回，先要确认 */
    fun isPlayerTurnAgainstAi(): Boolean = session.isModeOne() && session.isPlayerTurn()

    /** The board segment's name for the move manager (its branch marks are the forecasts). */
    @JvmField
    val analysis: TreeNavigator = moveManager

    /** The analysis switch's name for the analysis controller. */
    @JvmField
    val boardController: AnalysisController = analysisManager

    /** The board of the current position. */
    fun getBoard(): Game = session.mGame

    fun getEventName(): String = session.mSgfGame.getProperty("EV")

    /** The white stones captured so far, which the variation board starts from. */
    fun getWhiteCaptures(): Int = session.mGame.whiteCaptures

    /** The black stones captured so far, which the variation board starts from. */
    fun getBlackCaptures(): Int = session.mGame.blackCaptures

    /** The board takes a tap: always while analysing, on the player's own turn against the AI. */
    fun isTouchable(): Boolean = !session.isModeOne() || session.isPlayerTurn()

    /** 退出分支：跳到当前路线离开主线的那一手（主线上的节点） */
    fun exitFork() {
        val current = session.mSgfNode
        var target = current
        var node = current
        // Climbs to the root; each time a node is not its parent's next node, that parent becomes
        // the target, so the last one found is the highest fork the current line leaves from.
        while (node.parent != null) {
            // On the line of next nodes the target stays the current node and no jump is made.
            if (node.parent.next != node) {
                target = node.parent
            }
            node = node.parent
        }
        if (target != current) {
            moveManager.goToNode(target)
        }
    }

    /** 闪电分析的结果：最后一个局面的各个选点，同 [showAnalyseMoves] */
    fun applyAnalysis(moves: List<AnalyseMove>) = showAnalyseMoves(moves)

    /** 引擎对局（app.board.CynoNexStartSegment）引擎的载入状态：-1 为引擎未能启动 */
    @JvmField
    var engineLoadingStatus: Int = 0

    // 引擎对局“变化图”分页（app.board.AnalyseClickHandler，Java 调用）把候选着手摆成棋谱时用到的名字

    /** 当前局面的棋盘 */
    fun getBoardState(): go.engine.Board = session.mGame

    /** 棋谱名（可能没有） */
    fun getGameName2(): String? = session.mSgfGame?.getProperty("GN")

    /** 对局日期（可能没有） */
    fun getDate2(): String? = session.mSgfGame?.getProperty("DT")

    /**
     * Hooks analysis display to showAnalyseMoves and lets the session's history listeners start an
     * engine turn while analysis is switched on.
     */
    init {
        // 引擎分析更新后显示分析
        analysisManager.onAnalysisShown = { moves: List<AnalyseMove> -> showAnalyseMoves(moves) }
        // 分析模式打开分析（开关开着）：引擎分析当前局面
        session.historyList.add(ui.EngineListener { if (session.isAnalysing) analysisManager.startEngineTurn() })
    }

    // 复盘报告（cn.garlavik.aq.module.hawkeye.HawkEyeReportActivity 的 app.analysis.ui 分段，Java 调用）用到的名字

    /** 长按棋子：跳到在该点落子的那一手，同 [jumpToMoveAt] */
    fun seekToStone(point: BoardPoint) = jumpToMoveAt(point)

    /** 点问题手列表的一项：跳到那一手 */
    fun clearStoneMark(node: SgfNode2) = goToNode(node)

    /** 下一手，同 [goNext] */
    fun goToNext() = goNext()

    /** 上一手，同 [goPrevious] */
    fun goToPrevious() = goPrevious()

    /** 报告“下一步”按钮的导航 */
    @JvmField
    val navigator: ReportNavigator = ReportNavigator(this)

    /** 复盘报告信息栏（app.analysis.ui.InfoPanelPresenter）取当前节点的游标：gameTree.cursor.node */
    @JvmField
    val gameTree: ReportGameTree = ReportGameTree(session)

    // 复盘报告“变化图”列表（app.analysis.ui.VariationClickHandler，Java 调用）把选点的变化摆成棋谱时用到的名字

    /** 对局记录：棋盘大小、让子数与当前节点 */
    @JvmField
    val gameRecord: GameRecord = GameRecord(session)

    /** 黑方名（可能没有） */
    fun getBlackPlayer(): String? = getBlackName2()

    /** 白方名（可能没有） */
    fun getWhitePlayer(): String? = getWhiteName2()

    /** 贴目 */
    fun getKomi(): Float = session.komi

    /** 用 Zobrist 哈希表填满八个对称局面（对局开始、复盘报告载入时） */
    fun fillStonesArray(table: BoardState) = setBoardStates(table)

    /** 接上分析线程（对局设置、引擎对局的两个引擎），引擎就绪后调用 onReady */
    fun attachEngine(engine: Engine, onReady: () -> Unit) = setEngine(engine, onReady)
    /** 停一手：轮到 color 落子时，在当前节点后记一手停着（B[] 或 W[]）；对弈时引擎随后应手 */
    fun pass(color: Byte) {
        // The pass is played only when color is the side to move, as a move at (-1, -1); any other
        // colour is ignored.
        if (session.mGame?.nextPlayerColor() == color) {
            moveManager.playMoveAt(BoardPoint(-1, -1))
        }
    }
}
