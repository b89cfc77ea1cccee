/*
 * Keeps the session's current node and the chosen save path for the engine-game screen's modules.
 * GameTree adds itself to the session's node listeners when it is built, so currentNode follows
 * each node change from then on.
 */
package cn.garlavik.aq.core

import app.listener.SgfNodeListener
import sgf.SgfNode2

/**
 * 对局数据（引擎对局界面的模块以 gameData 取用）：tree.currentNode 是会话的当前节点，
 * 登记为会话的节点监听者而随节点改变更新；savePath 是选定的棋谱保存路径。
 */
class GameData(session: GameSession) {
    @JvmField
    val tree: GameTree = GameTree(session)

    @JvmField
    var savePath: String? = null
}

class GameTree(session: GameSession) : SgfNodeListener {
    @JvmField
    var currentNode: SgfNode2? = session.commentView

    init {
        session.sgfNodeListeners.add(this)
    }

    override fun onNodeChanged(node: SgfNode2) {
        currentNode = node
    }
}
