/*
 * When the draggable layout's callback fires, plays the board's highlighted intersection as a move
 * and clears the highlight only if that move is accepted. The layout argument is only
 * null-checked, and everything else is read from the owning BoardPresenter2's boardView and state.
 */
package app.ui2;

import cn.garlavik.aq.view.DraggableRelativeLayout;
import go.engine.BoardPoint;
import cn.garlavik.lib.go.board.BoardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HighlightClearHandler extends Lambda implements Function1 {
    public final BoardPresenter2 owner;

    public HighlightClearHandler(BoardPresenter2 boardPresenter2) {
        super(1);
        this.owner = boardPresenter2;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        DraggableRelativeLayout draggableRelativeLayout = (DraggableRelativeLayout) obj;
        Intrinsics.checkNotNullParameter(draggableRelativeLayout, "it");
        BoardPresenter2 boardPresenter2 = this.owner;
        BoardView boardView = boardPresenter2.boardView;
        // boardView is a late-initialised property, so reading it before assignment raises the
        // uninitialized-property exception rather than a NullPointerException.
        if (boardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        BoardPoint highlightIntersection = boardView.getHighlightIntersection();
        // With no highlight there is nothing to play. If playMove returns false, the highlight is
        // left in place and the method still returns Unit.
        if (highlightIntersection != null && boardPresenter2.state.playMove(highlightIntersection)) {
            BoardView boardView2 = boardPresenter2.boardView;
            if (boardView2 != null) {
                boardView2.setHighlightIntersection(null);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
