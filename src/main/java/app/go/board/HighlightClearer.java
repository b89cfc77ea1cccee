/*
 * Confirmation handler, invoked with a DraggableRelativeLayout, that plays the point currently
 * highlighted on the presenter's board and clears the highlight once the move is accepted.
 */
package app.go.board;

import cn.garlavik.aq.view.DraggableRelativeLayout;
import cn.garlavik.lib.go.board.BoardView;
import go.engine.BoardPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HighlightClearer extends Lambda implements Function1 {
    public final BoardPresenter presenter;

    public HighlightClearer(BoardPresenter boardPresenter) {
        super(1);
        this.presenter = boardPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object difference) {
        DraggableRelativeLayout draggableRelativeLayout = (DraggableRelativeLayout) difference;
        Intrinsics.checkNotNullParameter(draggableRelativeLayout, "it");
        BoardPresenter boardPresenter = this.presenter;
        BoardView boardView = boardPresenter.boardView;
        if (boardView != null) {
            BoardPoint highlightIntersection = boardView.getHighlightIntersection();
            // Nothing is played without a highlight, and a move that playMove rejects leaves the
            // highlight in place.
            if (highlightIntersection != null && boardPresenter.state.playMove(highlightIntersection)) {
                BoardView boardView2 = boardPresenter.boardView;
                if (boardView2 != null) {
                    boardView2.setHighlightIntersection(null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("boardView");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        // A null boardView throws UninitializedPropertyAccessException even when there would be
        // nothing to play.
        Intrinsics.throwUninitializedPropertyAccessException("boardView");
        throw null;
    }
}
