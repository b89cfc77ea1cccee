package extensions

/** The info bars' winrate-bar fades (app.board.WinrateAnimator) under the name the duel's fade imports. */
typealias WinrateAnimator = app.board.WinrateAnimator
