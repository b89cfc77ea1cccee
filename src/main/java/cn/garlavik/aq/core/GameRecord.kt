/*
 * Mirrors the session's board size, handicap and current node for the report's variation view. It
 * registers itself when built, and each node change refreshes all three fields.
 */
package cn.garlavik.aq.core

import app.listener.SgfNodeListener
import sgf.SgfNode2

/**
 * 复盘报告变化图（app.analysis.ui.VariationClickHandler）看到的对局记录：棋盘大小、让子数与当前节点，
 * 登记为会话的节点监听者而随节点改变更新。
 */
class GameRecord(private val session: GameSession) : SgfNodeListener {
    @JvmField
    var boardSize: Int = session.boardSize

    @JvmField
    var handicapStones: Int = 0

    @JvmField
    var currentNode: SgfNode2? = session.commentView

    init {
        session.sgfNodeListeners.add(this)
    }

    override fun onNodeChanged(node: SgfNode2) {
        currentNode = node
        boardSize = session.boardSize
        // The handicap falls back to 0 while the session has no mGame.
        handicapStones = session.mGame?.handicap ?: 0
    }
}
