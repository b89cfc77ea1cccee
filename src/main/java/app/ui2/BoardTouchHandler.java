package app.ui2;

import android.view.MotionEvent;

import app.function.Function2;
import app.internal.Intrinsics;
import app.internal.LambdaBase;
import app.lang.Unit;
import cn.garlavik.lib.go.board.BoardView;

public final class BoardTouchHandler extends LambdaBase implements Function2 {
    public final BoardPresenter2 owner;

    public BoardTouchHandler(BoardPresenter2 boardPresenter2) {
        super(2);
        this.owner = boardPresenter2;
    }

    @Override // app.function.Function2
    public final Object invoke3(Object obj, Object obj2) {
        BoardView boardView = (BoardView) obj;
        MotionEvent event = (MotionEvent) obj2;
        Intrinsics.checkNotNullParameter(boardView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        BoardPresenter2.handleTouch(this.owner, event);
        return Unit.INSTANCE;
    }
}
