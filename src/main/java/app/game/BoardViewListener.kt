package app.game

/** Draws the controller's board changes on a BoardView, on the main thread. */
typealias BoardViewListener = go.board.ui.MainThreadBoardListener
