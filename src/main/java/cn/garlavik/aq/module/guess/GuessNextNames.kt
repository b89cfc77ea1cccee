/*
 * Gives the guess-next screen its names for registering listeners and for reaching the session's
 * board panel. The board segment is moveListener itself.
 */
package cn.garlavik.aq.module.guess

import app.listener.BoardListener
import app.listener.InfoPanel
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.GameSession
import listener.GameListener

// 猜招界面（GuessNextActivity）登记棋盘面板和监听者时对控制器、会话的称呼

/** 棋谱树（载入对局、当前节点、轮到谁下）的监听者 */
fun GameController.addTreeListener(listener: BoardListener) = addGameMoveTreeListener(listener)

/** 对局监听者 */
fun GameController.addUpdateListener(listener: GameListener) = addGameListener(listener)

/** 会话的棋盘面板：即 moveListener */
var GameSession.boardSegment: InfoPanel?
    get() = moveListener
    set(value) {
        // Assigning null empties the moveListener slot. No other listener list is touched.
        moveListener = value
    }
