/*
 * When invoked, it hands BoardCoords.empty() to the tree navigator of the owner's GameController
 * as its new board state. It keeps no state except the owner reference.
 */
package app.ui2;

import cn.garlavik.aq.core.GameController;
import app.util.BoardCoords;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearBoardHandler extends Lambda implements Function0<Unit> {
    public final SgfFileLoader owner;

    public ClearBoardHandler(SgfFileLoader owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        ((GameController) this.owner.state).treeNavigator.updateBoardState(BoardCoords.empty());
        return Unit.INSTANCE;
    }
}
