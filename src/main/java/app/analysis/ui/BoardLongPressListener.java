/*
 * Handles a long press on the board. The callback receives the pressed view, a long value it
 * ignores, and the press x and y. When the long-press seek preference is on, it maps those
 * coordinates to a board intersection and asks the presenter's state to seek to the stone there.
 */
package app.analysis.ui;

import cn.garlavik.lib.go.board.BoardView;

import app.util3.Prefs;
import go.engine.BoardPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoardLongPressListener extends Lambda implements Function4 {
    public final BoardPresenter owner;

    public BoardLongPressListener(BoardPresenter boardPresenter) {
        super(4);
        this.owner = boardPresenter;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        BoardView pressedView = (BoardView) obj;
        ((Number) obj2).longValue();
        float floatValue = ((Number) obj3).floatValue();
        float floatValue2 = ((Number) obj4).floatValue();
        Intrinsics.checkNotNullParameter(pressedView, "<anonymous parameter 0>");
        // The preference defaults to false, so a long press does nothing until the setting is
        // enabled.
        if (Prefs.sharedPreferences.getBoolean("KEY_LONG_PRESS_STONE_SEEK", false)) {
            BoardPresenter boardPresenter = owner;
            BoardView boardView = boardPresenter.boardView;
            if (boardView != null) {
                final BoardPoint point = boardView.getIntersection(floatValue, floatValue2);
                // a press off the grid (on the coordinates) names no point
                if (point != null) boardPresenter.state.seekToStone(point);
            } else {
                // This branch is reached only when boardView was never assigned, and the call
                // throws.
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
