package app.sgf;

import sgf.SgfNode;

/** A node of the game tree that can hold a move: the kind of node SgfNode2 is, as the home screen's tasks name it. */
public abstract class SgfMoveNode extends SgfNode {
    public abstract boolean isRoot();
}
