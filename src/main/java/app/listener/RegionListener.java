package app.listener;

import sgf.SgfGame;
import sgf.SgfNode2;

/**
 * A panel that picks a region of the board (0: its start, 1: its end) and follows the game tree
 * under its own names: game entered, node selected, comment, side to move, dirty flag.
 */
public interface RegionListener extends GameTreeNames {
    void onRegionStart(int n);

    void onRegionEnd(int n);

    void onBoardRefresh();

    void onReset();

    void onNodeEnter(SgfGame sgf);

    void onNodeSelected(SgfNode2 node);

    void onComment(String comments);

    void onColorTurn(byte color);

    void onDirty(boolean dirty);

    SgfNode2 getNode(int side);
}
