/*
 * Gives the variation screen its names for the controller, session, board and button bindings. The
 * unchecked casts let Java lambdas, typed as raw FunctionN, reach Kotlin function parameters.
 * onThrottleClick fixes the interval at 500 ms. bindPressActions passes onLongPress to onGestures
 * before onDown and onUp, puts NoOpTouchLambda in place of a null onDown, and does not read mask.
 */
@file:Suppress("UNCHECKED_CAST")

package cn.garlavik.aq.module.variation

import android.view.MotionEvent
import android.view.View
import app.callbacks.SgfGameListener
import app.listener.BoardListener
import app.listener.TimeDisplay
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.GameSession
import extensions.NoOpTouchLambda
import extensions.ViewBinder
import go.engine.Board

// 变化图（VariationActivity）用到的控制器、会话和按钮绑定的名字。

/** 控制器的对局会话 */
fun GameController.getGameState(): GameSession = gameState

/** 棋谱树：载入的棋谱、当前节点、注释和轮到的一方 */
fun GameController.addTreeListener(listener: BoardListener) = addGameMoveTreeListener(listener)

/** 载入的棋谱：棋谱树监听者（BoardListener）收到 showGame，与 addTreeListener 是同一份登记 */
fun GameController.addUpdateListener(listener: SgfGameListener) {
    // A listener that is not also a BoardListener is not registered at all.
    if (listener is BoardListener) addGameMoveTreeListener(listener)
}

/** 变化图开局由黑先下（调用方给出：当前节点不是黑棋时），nextPlayerColor 读的 blackFirst */
var Board.navigationEnabled: Boolean
    get() = blackFirst
    set(value) { blackFirst = value }

/** 当前棋盘（吃子数等） */
fun GameSession.getGameRecord(): Board = gameRecord

/** 对局者名字和吃子数的显示，没有时为 null */
fun GameSession.getScoreInfo(): TimeDisplay? = scoreInfo

/** 以 Java 写的点击动作（原始的 Function1）按默认间隔防连点 */
fun ViewBinder.onThrottleClick(view: View, action: Function1<*, *>) = onThrottleClick(view, 500L, action)

/**
 * 前进、后退按钮：点一下（onClick），长按后连续走子（onLongPress），松开时停下（onUp）。onDoubleTap、
 * onDown 为 null 时不用；mask 是这些缺省参数的位标记（24：onDoubleTap、onDown 未给），不另起作用。
 */
fun ViewBinder.bindPressActions(
    view: View,
    onClick: Function1<*, *>?,
    onDoubleTap: Function2<*, *, *>?,
    onDown: Function2<*, *, *>?,
    onUp: Function2<*, *, *>,
    onLongPress: Function4<*, *, *, *, *>,
    mask: Int
) = onGestures(
    view,
    onClick as ((View) -> Unit)?,
    onDoubleTap as ((View, MotionEvent) -> Unit)?,
    onLongPress as (View, Long, Float, Float) -> Unit,
    (onDown ?: NoOpTouchLambda.INSTANCE) as (View, MotionEvent) -> Unit,
    onUp as (View, MotionEvent) -> Unit
)
