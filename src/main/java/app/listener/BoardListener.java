package app.listener;

import sgf.SgfGame;
import sgf.SgfNode2;

/** The move tree of a game: shown game, current node, its comment and the side to move. */
public interface BoardListener {
    void showGame(SgfGame game);

    void showNode(SgfNode2 node);

    void showCommentary(String commentary);

    void onTurnChanged(byte color);

    SgfNode2 nodeAt(int index);

    void onNoticeToggled(boolean shown);

    /** Auto-play started or stopped: the same notice the move manager gives when it stops. */
    default void onAutoPlayChanged(boolean playing) {
        onNoticeToggled(playing);
    }
}
