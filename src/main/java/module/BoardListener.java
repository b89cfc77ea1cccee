/*
 * Lets a review-report panel serve as app.listener.BoardListener while writing only the six
 * abstract methods here. Each default override passes its argument unchanged to one of those
 * methods, so a panel never implements the base names itself.
 */
package module;

import sgf.SgfGame;
import sgf.SgfNode2;

/**
 * The move tree's and the game record's calls (app.listener.BoardListener) under the names the
 * review report's panels give them.
 */
public interface BoardListener extends app.listener.BoardListener {
    void onNodeUpdated(SgfGame game);

    void onSgfNodeLoaded(SgfNode2 node);

    void onCommentUpdated(String text);

    void onMoveChanged(byte color);

    SgfNode2 getNodeAt(int index);

    void onFlagChanged(boolean hasFlag);

    @Override
    default void showGame(SgfGame game) {
        onNodeUpdated(game);
    }

    @Override
    default void showNode(SgfNode2 node) {
        onSgfNodeLoaded(node);
    }

    @Override
    default void showCommentary(String commentary) {
        onCommentUpdated(commentary);
    }

    @Override
    default void onTurnChanged(byte color) {
        onMoveChanged(color);
    }

    /**
     * The node getNodeAt gives for the index is returned as it is.
     */
    @Override
    default SgfNode2 nodeAt(int index) {
        return getNodeAt(index);
    }

    @Override
    default void onNoticeToggled(boolean shown) {
        onFlagChanged(shown);
    }
}
