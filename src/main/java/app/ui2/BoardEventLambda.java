/*
 * Adapts a board touch into a call on its presenter. Kotlin calls invoke with a BoardView and a
 * MotionEvent, and the view is only null-checked, never read. Only the event reaches
 * BoardPresenter2.handleTouch.
 */
package app.ui2;

import android.view.MotionEvent;

import cn.garlavik.lib.go.board.BoardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoardEventLambda extends Lambda implements Function2 {
    public final BoardPresenter2 owner;

    public BoardEventLambda(BoardPresenter2 boardPresenter) {
        // Arity 2 tells Kotlin's Lambda base class that this function takes two arguments.
        super(2);
        this.owner = boardPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BoardView boardView = (BoardView) obj;
        MotionEvent motionEvent = (MotionEvent) obj2;
        Intrinsics.checkNotNullParameter(boardView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        BoardPresenter2.handleTouch(this.owner, motionEvent);
        return Unit.INSTANCE;
    }
}
