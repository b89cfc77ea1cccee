/*
 * Handles a long press on the board. When the KEY_LONG_PRESS_STONE_SEEK preference is on, the
 * press coordinates are mapped to a board intersection and the owning presenter's state jumps to
 * the move at that point; otherwise the press is ignored.
 */
package app.ui2;

import cn.garlavik.lib.go.board.BoardView;
import go.engine.BoardPoint;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.util3.Prefs;

public final class LongPressStoneHandler extends Lambda implements Function4 {
    public final BoardPresenter2 owner;

    public LongPressStoneHandler(BoardPresenter2 boardPresenter2) {
        super(4);
        this.owner = boardPresenter2;
    }

    @Override // app.function.Function4
    public final Unit invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        BoardView boardView = (BoardView) obj;
        ((Number) obj2).longValue();
        float x = ((Number) obj3).floatValue();
        float y = ((Number) obj4).floatValue();
        Intrinsics.checkNotNullParameter(boardView, "<anonymous parameter 0>");
        // The preference defaults to false, so seeking stays off until it is explicitly enabled.
        if (Prefs.sharedPreferences.getBoolean("KEY_LONG_PRESS_STONE_SEEK", false)) {
            BoardPresenter2 boardPresenter2 = this.owner;
            BoardView boardView2 = boardPresenter2.boardView;
            if (boardView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }
            BoardPoint position = boardView2.getIntersection(x, y);
            // a press off the grid names no point
            if (position != null) {
                boardPresenter2.state.jumpToMoveAt(position);
            }
        }
        return Unit.INSTANCE;
    }
}
