package go.sgf

/** A node of the game tree, with its parent, children and properties: sgf.SgfNode2. */
typealias SgfNode = sgf.SgfNode2
