package go.sgf

/** A game record: its properties and the tree of nodes from the root (sgf.SgfGame). */
typealias SgfGame = sgf.SgfGame
