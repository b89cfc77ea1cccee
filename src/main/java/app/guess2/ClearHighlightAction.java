/*
 * Click action for the draggable OK button: it plays the board's highlighted point through the
 * segment's GameController and clears the highlight only when the move is accepted.
 */
package app.guess2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import cn.garlavik.aq.view.DraggableRelativeLayout;
import cn.garlavik.lib.go.board.BoardView;
import go.engine.BoardPoint;
import kotlin.Unit;

public final class ClearHighlightAction extends Lambda implements Function1 {
    public final BoardSegment controller;

    public ClearHighlightAction(BoardSegment boardSegment) {
        super(1);
        this.controller = boardSegment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DraggableRelativeLayout, or the cast throws; otherwise it is only
        // null-checked.
        Intrinsics.checkNotNullParameter((DraggableRelativeLayout) obj, "it");
        BoardSegment boardSegment = this.controller;
        BoardView boardView = boardSegment.boardView;
        if (boardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        BoardPoint highlightIntersection = boardView.getHighlightIntersection();
        // With no highlight nothing happens, and a rejected move leaves the highlight in place.
        if (highlightIntersection != null && boardSegment.state.playMove(highlightIntersection)) {
            BoardView boardView2 = boardSegment.boardView;
            if (boardView2 != null) {
                boardView2.setHighlightIntersection(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
