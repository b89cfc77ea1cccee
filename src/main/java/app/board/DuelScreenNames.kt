package app.board

// 引擎对局界面（CynoNexActivity）各分段在调用方口中的名字

/** 信息栏（名字、提子、读秒、胜率条） */
typealias CynoNexInfoBarSegment = GameInfoView

/** 菜单栏（设置、鹰眼、分享菜单） */
typealias CynoNexMenuBarSegment = HawkSegment

/** 到 [node] 为止（target 为 true 时以它为终点）的棋谱文本 */
fun sgf.SgfGame.toSgfString(node: sgf.SgfNode2?, target: Boolean): String =
    (if (node == null) this else cloneWithNode(node, target)).toSgf()

/** 对局事件（落子音效、读出坐标、停一手与终局对话框）：会话的 engineHandler */
typealias ToolbarSegment = GameEventHandler
