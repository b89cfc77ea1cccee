package app.listener;

import sgf.SgfGame;
import sgf.SgfNode2;

/**
 * The move tree's and the game record's calls (BoardListener) under the names the home screen's
 * board and selection panels give them.
 */
public interface GameTreeNames extends BoardListener {
    void onNodeEnter(SgfGame sgf);

    void onNodeSelected(SgfNode2 node);

    void onComment(String comment);

    void onColorTurn(byte color);

    void onDirty(boolean dirty);

    SgfNode2 getNode(int index);

    @Override
    default void showGame(SgfGame game) {
        onNodeEnter(game);
    }

    @Override
    default void showNode(SgfNode2 node) {
        onNodeSelected(node);
    }

    @Override
    default void showCommentary(String commentary) {
        onComment(commentary);
    }

    @Override
    default void onTurnChanged(byte color) {
        onColorTurn(color);
    }

    @Override
    default SgfNode2 nodeAt(int index) {
        return getNode(index);
    }

    @Override
    default void onNoticeToggled(boolean shown) {
        onDirty(shown);
    }
}
