/*
 * Three callbacks for a game screen; size carries the new board size.
 */
package listener

/** 对局界面：对局重新载入、配置或棋盘大小改变时刷新 */
interface GameViewListener {
    fun onGameReloaded()
    fun onGameConfigChanged()
    fun onBoardSizeChanged(size: Int)
}
