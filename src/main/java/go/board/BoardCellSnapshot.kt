package go.board

/** ScoreManager's name for the cell grid of a [GoBoard] snapshot */
typealias BoardCellSnapshot = BoardCells
