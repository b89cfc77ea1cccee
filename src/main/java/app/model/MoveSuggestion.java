package app.model;

import sgf.SgfNode2;

/**
 * One move of a reviewed game that the report's move list shows: the side and point played, the
 * move number, its node in the game, and how much winrate and score it lost against the engine's
 * best move there. The report's branch filter (BranchFilterFragment) lists them by side.
 */
public final class MoveSuggestion {
    /** 1 for black, -1 for white. */
    public int color;
    public String coordinate;
    public int moveNumber;
    /** The move's node, which a tap on the row marks on the board; null for the root. */
    public SgfNode2 node;
    public float winrateLoss;
    public float areaLoss;
}
