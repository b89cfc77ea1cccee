/*
 * Adapts a board view's touch callback to BoardPresenter2: the view argument is only null-checked,
 * and the MotionEvent is forwarded to the presenter's static handleTouch together with the owning
 * presenter.
 */
package app.ui2;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import cn.garlavik.lib.go.board.BoardView;

public final class BoardTouchHandler extends Lambda implements Function2 {
    public final BoardPresenter2 owner;

    public BoardTouchHandler(BoardPresenter2 boardPresenter2) {
        super(2);
        this.owner = boardPresenter2;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        BoardView boardView = (BoardView) obj;
        MotionEvent event = (MotionEvent) obj2;
        Intrinsics.checkNotNullParameter(boardView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        BoardPresenter2.handleTouch(this.owner, event);
        // Unit is returned only to satisfy the Function2 contract; no result goes back to the
        // caller.
        return Unit.INSTANCE;
    }
}
