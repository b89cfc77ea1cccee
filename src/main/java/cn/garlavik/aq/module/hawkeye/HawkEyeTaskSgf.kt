package cn.garlavik.aq.module.hawkeye

import analyser.engine.AnalyseThread
import analyser.engine.AnalyseThreadApi
import go.engine.Board
import go.engine.BoardPoint
import go.engine.Candidate
import go.engine.KoState
import sgf.SgfGame
import sgf.SgfNode
import sgf.SgfNode2

/* The game-record, board and analyser words a hawk-eye task reads its SGF and drives its analyser with. */

typealias HawkEyeTaskCallback = HawkEyeTask.HawkEyeCallback

/** The engine's line stored on the node (AQ, or the LZ/ZZINFO lines of other programs). */
fun SgfNode.getExtraValue(): String? = info

fun SgfNode.appendComment(text: String) = addComment(text)

/** Win rate of the side that made the node's move. */
fun SgfNode.setMoveValue(value: Float) = setScore(value)

/** Visits the engine spent on the node (TP). */
fun SgfNode.setPlayouts(playouts: Int) = setKind(playouts)

/** Score lead (L). */
fun SgfNode.setAreas(areas: Float) = setLeftScore(areas)

/** Drops the analysis stored on the node. */
fun SgfNode.clear() = clearInfo()

fun SgfGame.getSize(): Int = boardSize
fun SgfGame.getRule(): String = normalizedRules
fun SgfGame.setName(name: String) = setGameName(name)
fun SgfGame.setSize(size: Int) = setBoardSize(size)
fun SgfGame.setRule(rule: String) = setRules(rule)
fun SgfGame.describe(): String = toString()
val SgfGame.totalMoves: Int get() = mainlineMoves

val SgfNode2.isBlackMove: Boolean get() = isMove && color == 1
val SgfNode2.isWhiteMove: Boolean get() = isMove && color == -1

/** A pass: played on the board without captures. */
fun SgfNode2.isSimple(boardSize: Int): Boolean = isPass(boardSize)
fun SgfNode2.hasPlacementStones(): Boolean = isSetup
fun SgfNode2.hasChildren(): Boolean = hasNext()

var Candidate.index: Int
    get() = displayNumber
    set(value) {
        displayNumber = value
    }

val Board.isFinished: Boolean get() = isDoublePass
val KoState.point: BoardPoint? get() = candidate?.point

fun AnalyseThread.startEngine() = start2()
val AnalyseThreadApi.isConnected: Boolean get() = (this as AnalyseThread).ready.get()
val AnalyseThreadApi.isConnecting: Boolean get() = (this as AnalyseThread).busy.get() && !ready.get()
val AnalyseThreadApi.isSuspend: Boolean get() = (this as AnalyseThread).stopped.get()
