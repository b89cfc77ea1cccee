/*
 * Draws game state on a Go board view and applies the board's display settings to it. Each
 * InfoPanel call (stones, chains, marks, guides, highlight, board size, clearing) is passed
 * straight to boardView. onResumeModule reapplies the coordinate, spacing, shadow, colour and
 * theme settings and shows or hides the OK button according to the input method. captureBoard
 * snapshots the view as a bitmap. Its inherited GameController state is what BoardTouchHandler and
 * ClearHighlightAction use through this segment to play moves. boardView and okButton are assigned
 * from outside and must be set before panel calls or a resume; otherwise the methods that use them
 * throw UninitializedPropertyAccessException.
 */
package app.guess2;

import android.graphics.Bitmap;
import android.util.Pair;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.image.ThemeResources;
import app.settings.BoardThemes;
import app.util2.BoardUtils;
import app.util3.Prefs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.view.DraggableRelativeLayout;
import cn.garlavik.lib.go.board.BoardView;
import marks.BoardMark;
import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import panel.InfoPanel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BoardSegment extends ActivityModule<GameController> implements InfoPanel {
    /**
     * Assigned directly from outside after construction. Each access in this class treats null as
     * an unset late-initialised property and throws, instead of skipping the call.
     */
    public BoardView boardView;
    /**
     * Read only by onResumeModule and the accessors. When it is null there, the exception message
     * names it okBtn rather than okButton.
     */
    public DraggableRelativeLayout okButton;

    public BoardSegment(BaseActivity baseActivity, FragmentArgs fragmentArgs) {
        super(baseActivity, fragmentArgs);
    }

    @Override
    public final void showStone(Candidate candidate) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.addStone(candidate);
        } else {
            // throwUninitializedPropertyAccessException always throws, so throw null is never
            // reached. It only ends the branch so that Java sees no fall-through, and the same
            // pairing recurs in every board access below.
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void showGuides(List<? extends Pair<BoardPoint, String>> list) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            // The raw List cast passes the wildcard-typed list of point and label pairs to
            // setGuides as the same list object.
            boardView.setGuides((List) list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void previewStone(Candidate candidate) {
    }

    @Override
    public final void showChain(Chain chain) {
        // Rejects a null chain before the board field is read, so a null argument fails with a
        // parameter error rather than the unset-field error.
        Intrinsics.checkNotNullParameter(chain, "chain");
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.addChain(chain);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void removeChain(Chain chain, boolean z) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        BoardView boardView = this.boardView;
        if (boardView != null) {
            // Removes the chain's stones in one iterator pass and passes the caller's flag through
            // unchanged. removeStone and removeStones always pass false instead.
            boardView.removeStones(chain.stones.iterator(), z);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void setBoardSize(int i) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.setBoardSize(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void clearBoard() {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.clearStones();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void showMarker(BoardMark boardMarker, BoardPoint boardPoint) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.addMark(boardMarker, boardPoint);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void highlightStone(Candidate candidate) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.setHighlightStone(candidate);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void removeStone(Candidate candidate) {
        // The null check reports the parameter under the name stone.
        Intrinsics.checkNotNullParameter(candidate, "stone");
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.removeStone(candidate, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void showMarkers(ArrayList arrayList) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            // The raw ArrayList goes straight to addMarks, and its element type is not checked
            // here.
            boardView.addMarks(arrayList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void showHints(ArrayList arrayList) {
    }

    @Override
    public final void removeStones(ArrayList arrayList) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.removeStones(arrayList.iterator(), false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void clearMarkers() {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.clearMarks();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override
    public final void onResumeModule() {
        // Reads each display setting from BoardUtils on every resume instead of caching it, so the
        // board reflects the values current at resume time.
        int coordsStyle = BoardUtils.getCoordsStyle();
        BoardView boardView = this.boardView;
        if (boardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView.setDrawCoordinateStyle(coordsStyle);
        BoardView boardView2 = this.boardView;
        if (boardView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // The number drawing style is fixed at 1 and is not taken from a setting.
        boardView2.setDrawNumberStyle(1);
        int stoneSize = BoardUtils.getStoneSize();
        // Maps the stone-size setting to a gap between stones: 0→0, 1→2 (the final else branch),
        // 2→4 and 3→6. Any other value leaves the previous spacing in place. For example,
        // stoneSize 3 fails the 0 test, passes the != 1 test, and reaches setStoneSpace(6).
        if (stoneSize == 0) {
            BoardView boardView3 = this.boardView;
            if (boardView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }
            boardView3.setStoneSpace(0);
        } else if (stoneSize != 1) {
            if (stoneSize == 2) {
                BoardView boardView4 = this.boardView;
                if (boardView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("boardView");
                    throw null;
                }
                boardView4.setStoneSpace(4);
            } else if (stoneSize == 3) {
                BoardView boardView5 = this.boardView;
                if (boardView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("boardView");
                    throw null;
                }
                boardView5.setStoneSpace(6);
            }
        } else {
            BoardView boardView6 = this.boardView;
            if (boardView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }
            boardView6.setStoneSpace(2);
        }
        boolean displayMultiple = BoardUtils.isDisplayMultiple();
        BoardView boardView7 = this.boardView;
        if (boardView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView7.setDisplayMultiple1On(displayMultiple);
        boolean stoneShadow = BoardUtils.isStoneShadow();
        BoardView boardView8 = this.boardView;
        if (boardView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView8.setStoneShadowOn(stoneShadow);
        int lineColor = BoardUtils.getLineColor();
        BoardView boardView9 = this.boardView;
        if (boardView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView9.setLineColor(lineColor);
        int markerColor = BoardUtils.getMarkerColor();
        BoardView boardView10 = this.boardView;
        if (boardView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView10.setMarkerColor(markerColor);
        BoardView boardView11 = this.boardView;
        if (boardView11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // A new ThemeResources is built on every resume. Its spec comes from the board theme and
        // colour, and the stone theme is looked up twice, with true for entryOne and false for
        // entryTwo. The whole object is then passed to setGoTheme.
        ThemeResources themeResources = new ThemeResources();
        BoardThemes boardThemes = BoardThemes.INSTANCE;
        themeResources.spec = BoardThemes.getBoardTheme(BoardUtils.getBoardTheme(), BoardUtils.getBoardColor());
        themeResources.entryOne = BoardThemes.getStone(BoardUtils.getStoneTheme(), true);
        themeResources.entryTwo = BoardThemes.getStone(BoardUtils.getStoneTheme(), false);
        boardView11.setGoTheme(themeResources);
        // The input method defaults to 0 when unset. Only 2 shows the OK button (0 is
        // View.VISIBLE). Values 1, 0 and anything else hide it with 8 (View.GONE), so it takes no
        // layout space.
        int inputMethod = Prefs.getInt("KEY_INPUT_METHOD", 0);
        if (inputMethod == 2) {
            DraggableRelativeLayout draggableRelativeLayout = this.okButton;
            if (draggableRelativeLayout != null) {
                draggableRelativeLayout.setVisibility(0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("okBtn");
                throw null;
            }
        }
        if (inputMethod == 1) {
            DraggableRelativeLayout draggableRelativeLayout2 = this.okButton;
            if (draggableRelativeLayout2 != null) {
                draggableRelativeLayout2.setVisibility(8);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("okBtn");
                throw null;
            }
        }
        DraggableRelativeLayout draggableRelativeLayout3 = this.okButton;
        if (draggableRelativeLayout3 != null) {
            draggableRelativeLayout3.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("okBtn");
            throw null;
        }
    }

    /**
     * Snapshots the board through the view's drawing cache in a fixed order: enable, build, copy,
     * destroy, disable. The cache is left disabled afterwards.
     */
    @Override
    public final Bitmap captureBoard() {
        BoardView boardView = this.boardView;
        if (boardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView.setDrawingCacheEnabled(true);
        BoardView boardView2 = this.boardView;
        if (boardView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView2.buildDrawingCache();
        BoardView boardView3 = this.boardView;
        if (boardView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // The copy must be taken before destroyDrawingCache, which releases the cached bitmap.
        // copy creates a separate mutable RGB_565 bitmap, with no alpha channel, that the caller
        // keeps.
        Bitmap bitmapCopy = boardView3.getDrawingCache().copy(Bitmap.Config.RGB_565, true);
        BoardView boardView4 = this.boardView;
        if (boardView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView4.destroyDrawingCache();
        BoardView boardView5 = this.boardView;
        if (boardView5 != null) {
            boardView5.setDrawingCacheEnabled(false);
            return bitmapCopy;
        }
        Intrinsics.throwUninitializedPropertyAccessException("boardView");
        throw null;
    }

    /** The draggable OK button that plays the highlighted point (input method 2), as the guess screen binds it. */
    public final DraggableRelativeLayout getDraggableView() {
        return this.okButton;
    }

    /**
     * Assigns okButton so that the next onResumeModule can set its visibility. Passing null makes
     * that resume throw.
     */
    public final void setDraggableView(DraggableRelativeLayout view) {
        this.okButton = view;
    }
}
