/*
 * Gives the report segments a cursor that moves with the session. TreeCursor registers as a node
 * listener, and each change copies the new node and its move number into CursorNode.
 */
package cn.garlavik.aq.core

import app.listener.SgfNodeListener
import sgf.SgfNode2

/**
 * 复盘报告（app.analysis.ui 的分段）看到的棋谱树：cursor 是树上的当前位置，
 * 登记为会话的节点监听者而随节点改变更新。
 */
class ReportGameTree(session: GameSession) {
    @JvmField
    val cursor: TreeCursor = TreeCursor(session)
}

/** 树上的当前位置：node 是当前节点及其手数 */
class TreeCursor(session: GameSession) : SgfNodeListener {
    @JvmField
    val node: CursorNode = CursorNode()

    init {
        // If commentView is null, the cursor holds no node and number 0 until the first change.
        session.commentView?.let { node.moveTo(it) }
        session.sgfNodeListeners.add(this)
    }

    override fun onNodeChanged(node: SgfNode2) {
        this.node.moveTo(node)
    }
}

/** 游标所在的节点：sgfNode 及其手数 number（根节点为 0） */
class CursorNode {
    @JvmField
    var sgfNode: SgfNode2? = null

    @JvmField
    var number: Int = 0

    fun moveTo(node: SgfNode2) {
        sgfNode = node
        // Each moveTo copies the number from moveNumber at the time of the move.
        number = node.moveNumber
    }
}
