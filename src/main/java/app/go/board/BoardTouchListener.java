/*
 * Turns touches on the board into highlight changes and moves, reading the board through the
 * presenter's boardView and acting on its GameController. The point under the finger is looked up
 * first, and nothing else happens unless the controller reports the board as touchable.
 * KEY_INPUT_METHOD then picks the scheme: 0 plays on a second tap of the highlighted point, 1
 * plays on release, and 2 only moves the highlight. Any other value ignores the touch. Every path
 * that reaches the shared tail moves the highlight to the touched point.
 */
package app.go.board;

import android.view.MotionEvent;
import android.view.View;

import app.util3.Prefs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.lib.go.board.BoardView;
import go.engine.BoardPoint;
import kotlin.jvm.internal.Intrinsics;

public final class BoardTouchListener implements View.OnTouchListener {
    /**
     * Shared presenter whose boardView must already be set; if it is missing, every touch throws
     * UninitializedPropertyAccessException.
     */
    public final BoardPresenter presenter;

    public BoardTouchListener(BoardPresenter boardPresenter) {
        this.presenter = boardPresenter;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BoardPresenter boardPresenter = this.presenter;
        // A null presenter fails here, before any view access.
        Intrinsics.checkNotNullParameter(boardPresenter, "this$0");
        BoardView boardView = boardPresenter.boardView;
        if (boardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // The lookup runs for every event, before the touchable check, including events that are
        // later ignored.
        BoardPoint point = boardView.getIntersection(motionEvent.getX(), motionEvent.getY());
        GameController gameController = boardPresenter.state;
        if (gameController.isTouchable()) {
            int inputMethod = Prefs.getInt("KEY_INPUT_METHOD", 0);
            BoardView boardView2;
            if (inputMethod == 0) {
                // Touching the highlighted point a second time plays it
                int action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Any other action, release
                // included, is consumed with no effect in this scheme.
                if (action != 0) {
                    if (action != 2) {
                        return true;
                    }
                    BoardView boardView4 = boardPresenter.boardView;
                    if (boardView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                    // A drag only moves an existing highlight; when none is set, the move event is
                    // consumed and ignored.
                    if (boardView4.getHighlightIntersection() == null) {
                        return true;
                    }
                    boardView2 = boardPresenter.boardView;
                    if (boardView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                } else {
                    BoardView boardView3 = boardPresenter.boardView;
                    if (boardView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                    BoardPoint highlightIntersection = boardView3.getHighlightIntersection();
                    // A down on the highlighted point plays it. The highlight is cleared only if
                    // playMove succeeds, so a rejected move stays highlighted.
                    if (point != null && Intrinsics.areEqual(point, highlightIntersection)) {
                        Intrinsics.checkNotNull(highlightIntersection);
                        if (gameController.playMove(highlightIntersection)) {
                            BoardView boardView5 = boardPresenter.boardView;
                            if (boardView5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                                throw null;
                            }
                            boardView5.setHighlightIntersection(null);
                        }
                        // Returning false leaves this down event unconsumed by the listener, so it
                        // goes on to the view's own touch handling.
                        return false;
                    }
                    boardView2 = boardPresenter.boardView;
                    if (boardView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                }
            } else if (inputMethod != 1) {
                // Only highlights the point; the move is confirmed elsewhere
                if (inputMethod != 2) {
                    return true;
                }
                int action2 = motionEvent.getAction();
                // Down and move both just set the highlight; all other actions are consumed
                // unchanged.
                if (action2 != 0) {
                    if (action2 != 2) {
                        return true;
                    }
                    boardView2 = boardPresenter.boardView;
                    if (boardView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                } else {
                    boardView2 = boardPresenter.boardView;
                    if (boardView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                }
            } else {
                // Highlights while pressed, plays on release
                int action3 = motionEvent.getAction();
                if (action3 != 0) {
                    // Action 1 is ACTION_UP. The point under the finger is played, and only a
                    // successful move clears the highlight.
                    if (action3 == 1) {
                        if (!gameController.playMove(point)) {
                            return true;
                        }
                        BoardView boardView7 = boardPresenter.boardView;
                        if (boardView7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("boardView");
                            throw null;
                        }
                        boardView7.setHighlightIntersection(null);
                        return true;
                    }
                    // Action 3 is ACTION_CANCEL. The gesture is dropped by clearing the highlight
                    // without playing.
                    if (action3 != 2) {
                        if (action3 != 3) {
                            return true;
                        }
                        BoardView boardView6 = boardPresenter.boardView;
                        if (boardView6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("boardView");
                            throw null;
                        }
                        boardView6.setHighlightIntersection(null);
                        return true;
                    }
                    boardView2 = boardPresenter.boardView;
                    if (boardView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                } else {
                    boardView2 = boardPresenter.boardView;
                    if (boardView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                }
            }
            // Shared tail for down and move in every scheme, so the highlight follows the finger;
            // for example, a down in scheme 0 on a point that is not highlighted ends here.
            boardView2.setHighlightIntersection(point);
        }
        // Events on a board that is not touchable are still consumed.
        return true;
    }
}
