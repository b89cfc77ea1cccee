/*
 * Touch listener shared by two boards, where mode decides how target is cast. Mode 0 treats target
 * as a BoardSegment and turns touches into moves for its GameController. Any other mode treats it
 * as a PhotoCountActivity and edits that activity's board through its controller. Both paths map
 * the touch to a BoardPoint with getIntersection, keep the tentative choice in the view's
 * highlight intersection, and clear that highlight after a successful play. In mode 0,
 * KEY_INPUT_METHOD is read on every event and picks the gesture: 0 means tap the same point twice,
 * 1 means play where the finger lifts, and 2 means only position the highlight.
 */
package app.guess2;

import android.view.MotionEvent;
import android.view.View;

import app.util3.Prefs;
import kotlin.collections.CollectionsKt;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import cn.garlavik.lib.go.board.BoardView;
import go.engine.BoardPoint;
import kotlin.jvm.internal.Intrinsics;

public final class BoardTouchHandler implements View.OnTouchListener {
    /**
     * 0 selects the guess board; every other value selects the photo-count branch.
     */
    public final int mode;
    /**
     * Cast on each event to the type that mode implies. A mismatched pair fails with
     * ClassCastException on the first touch.
     */
    public final Object target;

    public BoardTouchHandler(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        switch (this.mode) {
            case 0:
                BoardSegment boardSegment = (BoardSegment) this.target;
                Intrinsics.checkNotNullParameter(boardSegment, "this$0");
                BoardView boardView = boardSegment.boardView;
                if (boardView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("boardView");
                    throw null;
                }
                // Can be null, since the code below tests for it. Storing a null point as the
                // highlight clears the highlight.
                BoardPoint touchedPoint = boardView.getIntersection(event.getX(), event.getY());
                GameController gameController = boardSegment.state;
                // While the controller reports the board as untouchable, every event is consumed
                // and nothing changes, so the highlight stays where it was.
                if (!gameController.isTouchable()) {
                    return true;
                }
                int inputMethod = Prefs.getInt("KEY_INPUT_METHOD", 0);
                if (inputMethod == 0) {
                    // Compares raw getAction values: 0 is DOWN, 1 UP, 2 MOVE and 3 CANCEL.
                    // getAction keeps the pointer-index bits, so second-finger events match none
                    // of these and are consumed without effect.
                    int action = event.getAction();
                    if (action != 0) {
                        if (action != 2) {
                            return true;
                        }
                        BoardView boardView2 = boardSegment.boardView;
                        if (boardView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("boardView");
                            throw null;
                        }
                        // A drag only slides an existing highlight. With no highlight set, for
                        // example after a first tap outside the board, moving does nothing.
                        if (boardView2.getHighlightIntersection() == null) {
                            return true;
                        }
                        BoardView boardView3 = boardSegment.boardView;
                        if (boardView3 != null) {
                            boardView3.setHighlightIntersection(touchedPoint);
                            return true;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                    BoardView boardView4 = boardSegment.boardView;
                    if (boardView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                    // A second DOWN on the highlighted point plays it, and a DOWN anywhere else
                    // moves the highlight. Example: DOWN on a point with no highlight highlights
                    // it; the next DOWN on the same point calls playMove on it; a DOWN on a
                    // different point moves the highlight there instead.
                    BoardPoint highlightIntersection = boardView4.getHighlightIntersection();
                    if (touchedPoint != null && Intrinsics.areEqual(touchedPoint, highlightIntersection)) {
                        Intrinsics.checkNotNull(highlightIntersection);
                        // Both outcomes return false: a rejected move keeps the highlight, and an
                        // accepted one clears it first.
                        if (!gameController.playMove(highlightIntersection)) {
                            return false;
                        }
                        BoardView boardView5 = boardSegment.boardView;
                        if (boardView5 != null) {
                            boardView5.setHighlightIntersection(null);
                            return false;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                    BoardView boardView6 = boardSegment.boardView;
                    if (boardView6 != null) {
                        boardView6.setHighlightIntersection(touchedPoint);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("boardView");
                    throw null;
                }
                // Press, drag and release: DOWN and MOVE keep the highlight under the finger, UP
                // plays, and CANCEL drops the highlight.
                if (inputMethod == 1) {
                    int action2 = event.getAction();
                    if (action2 == 0) {
                        BoardView boardView7 = boardSegment.boardView;
                        if (boardView7 != null) {
                            boardView7.setHighlightIntersection(touchedPoint);
                            return true;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                    if (action2 != 1) {
                        if (action2 == 2) {
                            BoardView boardView8 = boardSegment.boardView;
                            if (boardView8 != null) {
                                boardView8.setHighlightIntersection(touchedPoint);
                                return true;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("boardView");
                            throw null;
                        }
                        if (action2 != 3) {
                            return true;
                        }
                        BoardView boardView9 = boardSegment.boardView;
                        if (boardView9 != null) {
                            boardView9.setHighlightIntersection(null);
                            return true;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                    // On UP, the point under the finger is played directly rather than the stored
                    // highlight. A rejected play leaves the highlight on screen.
                    if (!gameController.playMove(touchedPoint)) {
                        return true;
                    }
                    BoardView boardView10 = boardSegment.boardView;
                    if (boardView10 != null) {
                        boardView10.setHighlightIntersection(null);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("boardView");
                    throw null;
                }
                // Input method values other than 0, 1 and 2 are consumed without effect.
                if (inputMethod != 2) {
                    return true;
                }
                // Method 2 only places the highlight on DOWN and MOVE. ClearHighlightAction is
                // what plays the current highlight.
                int action3 = event.getAction();
                if (action3 != 0) {
                    if (action3 != 2) {
                        return true;
                    }
                    BoardView boardView11 = boardSegment.boardView;
                    if (boardView11 != null) {
                        boardView11.setHighlightIntersection(touchedPoint);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("boardView");
                    throw null;
                }
                BoardView boardView12 = boardSegment.boardView;
                if (boardView12 != null) {
                    boardView12.setHighlightIntersection(touchedPoint);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            default:
                // Photo-count board: the same tap-twice confirmation as input method 0, but with
                // no touchable check and no input-method lookup.
                PhotoCountActivity photoCountActivity = (PhotoCountActivity) this.target;
                int[] labelIds = PhotoCountActivity.scoreLabelIds;
                Intrinsics.checkNotNullParameter(photoCountActivity, "this$0");
                BoardView boardView13 = photoCountActivity.boardView;
                if (boardView13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("boardView");
                    throw null;
                }
                BoardPoint touchedIntersection = boardView13.getIntersection(event.getX(), event.getY());
                int action4 = event.getAction();
                if (action4 != 0) {
                    if (action4 == 2) {
                        BoardView boardView14 = photoCountActivity.boardView;
                        if (boardView14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("boardView");
                            throw null;
                        }
                        // A drag only moves an existing highlight; with none set, MOVE changes
                        // nothing.
                        if (boardView14.getHighlightIntersection() != null) {
                            BoardView boardView15 = photoCountActivity.boardView;
                            if (boardView15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                                throw null;
                            }
                            boardView15.setHighlightIntersection(touchedIntersection);
                        }
                    }
                } else {
                    BoardView boardView16 = photoCountActivity.boardView;
                    if (boardView16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                    BoardPoint highlightIntersection2 = boardView16.getHighlightIntersection();
                    // A first tap, a tap outside the board or a tap on a different point sets the
                    // highlight, or clears it when the point is null. A repeat tap on the
                    // highlighted point applies it.
                    if (touchedIntersection == null || !Intrinsics.areEqual(touchedIntersection, highlightIntersection2)) {
                        BoardView boardView17 = photoCountActivity.boardView;
                        if (boardView17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("boardView");
                            throw null;
                        }
                        boardView17.setHighlightIntersection(touchedIntersection);
                    } else {
                        go.board.ui.GameController controller = photoCountActivity.gameHolder;
                        // nodeCount selects the edit. 0 places a stone whose flag is true unless
                        // getGoGame2().getTurn() is -1. 1 and 2 call playBoardNode with true and
                        // false. Any other value removes the single point through
                        // removeCapturedStones. For example, nodeCount 2 skips the 0, 1 and != 2
                        // tests and calls playBoardNode(point, false).
                        int nodeCount = controller.nodeCount;
                        boolean boardNode = false;
                        if (nodeCount != 0) {
                            if (nodeCount == 1) {
                                boardNode = controller.playBoardNode(highlightIntersection2, true);
                            } else if (nodeCount != 2) {
                                Intrinsics.checkNotNull(highlightIntersection2);
                                boardNode = controller.removeCapturedStones(CollectionsKt.listOf(new BoardPoint[]{highlightIntersection2}));
                            } else {
                                boardNode = controller.playBoardNode(highlightIntersection2, false);
                            }
                        } else {
                            boardNode = controller.placeStone(highlightIntersection2, photoCountActivity.getGoGame2().getTurn() != -1);
                        }
                        // A failed edit keeps the highlight, and both outcomes return false.
                        if (!boardNode) {
                            return false;
                        }
                        BoardView boardView18 = photoCountActivity.boardView;
                        if (boardView18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("boardView");
                            throw null;
                        }
                        boardView18.setHighlightIntersection(null);
                        return false;
                    }
                }
                // UP, CANCEL, MOVE and any DOWN that only moved the highlight end here and are
                // consumed.
                return true;
        }
    }
}
