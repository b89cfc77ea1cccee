package app.ui2

import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.GameSession
import go.engine.Board
import sgf.SgfGame
import sgf.SgfNode2

// The names the toolbar's play button (PlayArrowClickListener) asks the engine for the player's move by.

/** The game's record: boardView */
val GameSession.gameInfo: SgfGame? get() = boardView

/** The current node of the record: commentView */
val GameSession.playerInfo: SgfNode2? get() = commentView

/** A game against the engine that is not over yet, with the player to move */
fun GameSession.canResign(): Boolean = isModeOne() && gameRecord.result == null && isPlayerTurn()

/** The rule board of the current position */
fun GameController.snapshot(): Board = getGame()
