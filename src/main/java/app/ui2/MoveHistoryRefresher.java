/*
 * No-argument callback that clears the owner's game-tree navigator coordinates by setting them to
 * BoardCoords.empty(). The owner's state has to be a GameController, or the cast throws.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

import cn.garlavik.aq.core.GameController;

import coords.BoardCoords;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MoveHistoryRefresher extends Lambda implements Function0 {
    public final BoardController owner;

    public MoveHistoryRefresher(BoardController boardController) {
        super(0);
        this.owner = boardController;
    }

    @Override
    public final Object invoke() {
        BoardController boardController = this.owner;
        GameController gameController = (GameController) boardController.state;
        gameController.treeNavigator.setCoords(BoardCoords.empty());
        return Unit.INSTANCE;
    }
}
