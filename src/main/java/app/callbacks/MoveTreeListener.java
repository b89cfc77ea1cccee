/*
 * Routes the controller's move-tree calls to the names the variation move tree implements. A
 * loaded game goes to SgfGameListener.onSgfGameLoaded, and nodes, commentary, turn and notice
 * changes each go to a method declared here.
 */
package app.callbacks;

import app.listener.BoardListener;
import sgf.SgfGame;
import sgf.SgfNode2;

/**
 * 变化图棋谱树（app.go.board.MoveTreePresenter）收到的通知的名字。它就是控制器上的棋谱树监听者
 * app.listener.BoardListener：下面的默认方法把那边的每个调用交给这边同义的方法，载入的棋谱交给
 * SgfGameListener。
 */
public interface MoveTreeListener extends BoardListener, SgfGameListener {
    void onStatusChanged(byte status);

    void onNodeChanged(SgfNode2 sgfNode);

    void onCommentaryChanged(String commentary);

    void onStateChanged(boolean enabled);

    SgfNode2 findNode(int id);

    @Override
    default void showGame(SgfGame game) {
        onSgfGameLoaded(game);
    }

    @Override
    default void showNode(SgfNode2 node) {
        onNodeChanged(node);
    }

    @Override
    default void showCommentary(String commentary) {
        onCommentaryChanged(commentary);
    }

    /** 轮到的一方 */
    @Override
    default void onTurnChanged(byte color) {
        // The colour to move arrives here as the status byte.
        onStatusChanged(color);
    }

    @Override
    default SgfNode2 nodeAt(int index) {
        // The row index is passed unchanged as the id for findNode.
        return findNode(index);
    }

    @Override
    default void onNoticeToggled(boolean shown) {
        onStateChanged(shown);
    }
}
