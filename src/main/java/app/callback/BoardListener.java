package app.callback;

import sgf.SgfGame;
import sgf.SgfNode2;

/**
 * The move tree of a game under the names the duel screen's move-tree module (app.board.BoardPresenter)
 * implements: the session tells it through app.listener.BoardListener, whose calls pass on here.
 */
public interface BoardListener extends app.listener.BoardListener {
    void onPass(byte color);

    void onGameLoaded(SgfGame sgfGame);

    void onNodeSelected(SgfNode2 sgfNode);

    void onCommentChanged(String comment);

    void onAnalysisToggled(boolean enabled);

    @Override
    default void showGame(SgfGame game) {
        onGameLoaded(game);
    }

    @Override
    default void showNode(SgfNode2 node) {
        onNodeSelected(node);
    }

    @Override
    default void showCommentary(String commentary) {
        onCommentChanged(commentary);
    }

    /** The move tree shows nodes, not whose turn it is. */
    @Override
    default void onTurnChanged(byte color) {
    }

    @Override
    default void onNoticeToggled(boolean shown) {
        onAnalysisToggled(shown);
    }
}
