/*
 * Each declaration here forwards, unchanged, to one member of a board, chain, move, game record,
 * controller or engine connection. No declaration adds any logic of its own. The file-wide
 * unchecked suppression covers the cast of nativeSoDirName to Lazy<File>.
 */
@file:Suppress("UNCHECKED_CAST")

package app.main

import app.imageutil.BoardCoords
import go.board.GoBoard
import go.board.ui.BoardStateListener
import go.board.ui.GameController
import go.engine.Candidate
import go.engine.Chain
import go.engine.KoState
import gtp.AnalyserConnection
import sgf.SgfGame
import sgf.SgfNode2
import java.io.File

// 点目（ScoreManager.kt）用到的名字：棋盘、棋谱、引擎上的同一成员的另一个名字。

/** 本地 KataGo 库所在的目录 */
val nativeSoDirName: Lazy<File>
    get() = StoragePaths.nativeSoDirName as Lazy<File>

/** 棋块是否为活棋 */
var Chain.isAlive: Boolean
    get() = alive
    set(value) {
        // Setting isAlive writes the chain's own alive flag, so any other code that holds the same
        // Chain object sees the new value.
        alive = value
    }

/** 这一手的棋子 */
val KoState.move: Candidate
    get() = candidate

/** 死子所在点在形势图上的值：算作对方的地，黑地为正，白地为负 */
fun BoardCoords.Companion.colorValue(color: Byte): Int = -color

// 棋盘快照（GoBoard）上的填充
fun GoBoard.floodEmptyTouchingBoth(x: Int, y: Int, touchesBlack: BooleanArray, touchesWhite: BooleanArray) =
    floodTouchesColors(x, y, touchesBlack, touchesWhite)

/**
 * Only the black-contact array is passed here, unlike floodEmptyTouchingBoth, which takes both
 * arrays.
 */
fun GoBoard.floodEmptyTouchingBlack(x: Int, y: Int, touchesBlack: BooleanArray) = floodTouchesBlack(x, y, touchesBlack)

fun GoBoard.floodEmptyTouchingWhite(x: Int, y: Int, touchesWhite: BooleanArray) = floodTouchesWhite(x, y, touchesWhite)

/**
 * The middle, black and white fills each take one starting point and forward it unchanged.
 */
fun GoBoard.markMiddleArea(x: Int, y: Int) = fillNeutral(x, y)

fun GoBoard.markBlackArea(x: Int, y: Int) = fillBlack(x, y)

fun GoBoard.markWhiteArea(x: Int, y: Int) = fillWhite(x, y)

// 棋谱（SgfGame）的对局设置
/** 棋盘大小 */
fun SgfGame.readInt(): Int = boardSize

/** 贴目 */
fun SgfGame.readFloat(): Float = komi

/** 规则名称 */
fun SgfGame.readString(): String = normalizedRules

/** 让子数 */
fun SgfGame.readHandicap(): Int = handicap

/** 只保留到指定节点为止的路线 */
fun SgfGame.toTree(node: SgfNode2): SgfGame = cloneUpTo(node)

fun GameController.setStateListener(listener: BoardStateListener) {
    // This is a single-field assignment, so a listener set later replaces the earlier one.
    stateListener = listener
}

// 分析引擎（AnalyserConnection）当前的设置
/** 棋盘大小 */
val AnalyserConnection.playouts: Int
    get() = boardSize

/** 规则 */
val AnalyserConnection.stringParam: String
    get() = rules

/** 贴目 */
val AnalyserConnection.floatParam: Float
    get() = komi
