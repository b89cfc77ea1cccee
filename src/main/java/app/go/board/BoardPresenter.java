/*
 * Relays game events from the InfoPanel callbacks onto a BoardView. Stones, chains, marks, guides,
 * highlight, board size and clearing each map to one board call, and captureBoard copies the view
 * into a bitmap. onSettingsChanged also runs on every resume and reapplies the stored display
 * preferences, the theme, the OK button's visibility and the next-move forecasts. Both boardView
 * and okButton must be set through their setters before any callback runs; a method that finds one
 * of them null throws UninitializedPropertyAccessException naming it. onSettingsChanged and
 * onNextMovesChanged build forecasts the same way: each point is paired with a flag telling
 * whether its winrate change falls below the negative threshold preference.
 */
package app.go.board;

import android.graphics.Bitmap;
import android.util.Pair;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.callbacks.InfoPanel;
import app.image.ThemeResources;
import app.settings.BoardThemes;
import app.util2.BoardUtils;
import app.util3.Prefs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.view.DraggableRelativeLayout;
import cn.garlavik.lib.go.board.BoardView;
import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import marks.BoardMark;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BoardPresenter extends ActivityModule<GameController> implements InfoPanel {
    /**
     * Target of every board callback. It is public and stays null until setBoardView, and
     * BoardTouchListener and HighlightClearer read it directly instead of going through a getter.
     */
    public BoardView boardView;
    /**
     * Confirmation control, made visible only for input method 2. onSettingsChanged reports it as
     * okBtn when it is missing.
     */
    public DraggableRelativeLayout okButton;

    @Override // app.callbacks.InfoPanel
    public final void onStoneAdded(Candidate candidate) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.addStone(candidate);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onGuidesChanged(List<? extends Pair<BoardPoint, String>> list) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            // The raw cast passes the list of point and label pairs to setGuides as the same
            // object.
            boardView.setGuides((List) list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onCandidateShown(Candidate candidate) {
    }

    @Override // app.callbacks.InfoPanel
    public final void onChainAdded(Chain chain) {
        // A null chain is rejected before the view is touched.
        Intrinsics.checkNotNullParameter(chain, "chain");
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.addChain(chain);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onChainRemoved(Chain chain, boolean animate) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        BoardView boardView = this.boardView;
        if (boardView != null) {
            // Only the chain's stones are passed on, as an iterator, and they are animated only
            // when animate is true.
            boardView.removeStones(chain.stones.iterator(), animate);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onSettingsChanged() {
        BoardView boardView = this.boardView;
        if (boardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // The view is checked before the first setter, so a missing view fails before any setting
        // is applied.
        boardView.setDrawCoordinateStyle(BoardUtils.getCoordsStyle());
        BoardView boardView2 = this.boardView;
        if (boardView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // The number style is always 1, whatever the preferences say.
        boardView2.setDrawNumberStyle(1);
        // The stone size preference maps to stone spacing of twice its value: 0 gives 0, 1 gives
        // 2, 2 gives 4 and 3 gives 6. Any other value leaves the current spacing as it is.
        int stoneSize = BoardUtils.getStoneSize();
        if (stoneSize != 0) {
            if (stoneSize != 1) {
                if (stoneSize != 2) {
                    if (stoneSize == 3) {
                        BoardView boardView3 = this.boardView;
                        if (boardView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("boardView");
                            throw null;
                        }
                        boardView3.setStoneSpace(6);
                    }
                } else {
                    BoardView boardView4 = this.boardView;
                    if (boardView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boardView");
                        throw null;
                    }
                    boardView4.setStoneSpace(4);
                }
            } else {
                BoardView boardView5 = this.boardView;
                if (boardView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("boardView");
                    throw null;
                }
                boardView5.setStoneSpace(2);
            }
        } else {
            BoardView boardView6 = this.boardView;
            if (boardView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }
            boardView6.setStoneSpace(0);
        }
        BoardView boardView7 = this.boardView;
        if (boardView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView7.setDisplayMultiple1On(BoardUtils.isDisplayMultiple());
        BoardView boardView8 = this.boardView;
        if (boardView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView8.setStoneShadowOn(BoardUtils.isStoneShadow());
        BoardView boardView9 = this.boardView;
        if (boardView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView9.setLineColor(BoardUtils.getLineColor());
        BoardView boardView10 = this.boardView;
        if (boardView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView10.setMarkerColor(BoardUtils.getMarkerColor());
        BoardView boardView11 = this.boardView;
        if (boardView11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // The theme holder is filled before setGoTheme. spec comes from the board theme and
        // colour, and both stone entries come from the same stone theme, with the flag true for
        // entryOne and false for entryTwo.
        ThemeResources themeResources = new ThemeResources();
        ThemeResources.DrawableLoader drawableLoader = BoardThemes.bitmapCache;
        themeResources.spec = BoardThemes.getBoardTheme(BoardUtils.getBoardTheme(), BoardUtils.getBoardColor());
        themeResources.entryOne = BoardThemes.getStone(BoardUtils.getStoneTheme(), true);
        themeResources.entryTwo = BoardThemes.getStone(BoardUtils.getStoneTheme(), false);
        boardView11.setGoTheme(themeResources);
        // Input method 2 only highlights on touch, so the button is made VISIBLE (0) for it. For
        // every other method it is GONE (8) and takes no layout space.
        if (Prefs.getInt("KEY_INPUT_METHOD", 0) == 2) {
            DraggableRelativeLayout draggableRelativeLayout = this.okButton;
            if (draggableRelativeLayout != null) {
                draggableRelativeLayout.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("okBtn");
                throw null;
            }
        } else {
            DraggableRelativeLayout draggableRelativeLayout2 = this.okButton;
            if (draggableRelativeLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("okBtn");
                throw null;
            }
            draggableRelativeLayout2.setVisibility(8);
        }
        // With next-point display off, the forecasts are cleared with null and the method ends;
        // this is its last step, so nothing else is skipped.
        if (!BoardUtils.isShowNextNodePoint()) {
            BoardView boardView12 = this.boardView;
            if (boardView12 != null) {
                boardView12.setForecasts(null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }
        }
        BoardView boardView13 = this.boardView;
        if (boardView13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // Winrates are read from the controller's tree navigator on every call rather than kept in
        // this class.
        ArrayList<Pair<BoardPoint, Float>> winrates = this.state.treeNavigator.getNextMoveWinrates();
        // This is only a capacity hint: the list's own size for a collection, 10 otherwise.
        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(winrates, 10);
        ArrayList arrayList3 = new ArrayList(size);
        // Marks each next move whose winrate drop exceeds the threshold
        for (Pair<BoardPoint, Float> pair : winrates) {
            BoardPoint boardPoint = pair.first;
            Float second = pair.second;
            // A null winrate change stops the whole rebuild with NullPointerException; it is not
            // skipped.
            Intrinsics.checkNotNullExpressionValue(second, "second");
            // The threshold is a whole percentage, read again for every move. With the default 15
            // the cutoff is -15 / 100.0f = -0.15, so a change of -0.2 is flagged true and -0.1 is
            // flagged false.
            Boolean isWorse = second.floatValue() < (-Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15)) / 100.0f;
            arrayList3.add(new Pair(boardPoint, isWorse));
        }
        boardView13.setForecasts(arrayList3);
    }

    @Override // app.callbacks.InfoPanel
    public final void onBoardSizeChanged(int size) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.setBoardSize(size);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onBoardCleared() {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.clearStones();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onMarkAdded(BoardMark info, BoardPoint point) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.addMark(info, point);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onMoveSelected(Candidate candidate) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.setHighlightStone(candidate);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onIntValue(Candidate stone) {
        // A null stone is rejected. The stone is then added through the two-argument addStone with
        // false, whereas onStoneAdded uses the one-argument form.
        Intrinsics.checkNotNullParameter(stone, "stone");
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.addStone(stone, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onStonesAdded(ArrayList arrayList) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.addStones(arrayList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onNextMovesChanged(ArrayList recommendPoints) {
        // The preference is read straight from shared preferences with default true, so next
        // points show until they are turned off. When the setting is off, the forecasts are
        // cleared and nothing else runs.
        if (!Prefs.sharedPreferences.getBoolean("KEY_SHOW_NEXT_NODE_POINT", true)) {
            BoardView boardView = this.boardView;
            if (boardView != null) {
                boardView.setForecasts(null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }
        }
        BoardView boardView2 = this.boardView;
        if (boardView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(recommendPoints, 10);
        ArrayList arrayList = new ArrayList(size);
        Iterator it = recommendPoints.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            Object boardPoint = pair.first;
            Object second = pair.second;
            Intrinsics.checkNotNullExpressionValue(second, "second");
            // Each element is cast to Pair and its second value to Number, so a non-numeric value
            // throws ClassCastException. The flag uses the same rule as onSettingsChanged: with
            // the default 15, any change below -0.15 is flagged.
            Boolean isWorse = ((Number) second).floatValue() < (-Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15)) / 100.0f;
            arrayList.add(new Pair(boardPoint, isWorse));
        }
        boardView2.setForecasts(arrayList);
    }

    @Override // app.callbacks.InfoPanel
    public final void onStonesRemoved(ArrayList chains) {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            // Whatever the list holds is passed on as an iterator and removed without animation,
            // unlike onChainRemoved, which lets the caller choose.
            boardView.removeStones(chains.iterator(), false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final void onRedrawRequested() {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.refresh();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }

    @Override // app.callbacks.InfoPanel
    public final Bitmap captureBoard() {
        BoardView boardView = this.boardView;
        if (boardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // The drawing cache is enabled and built, copied, and then destroyed and disabled, so the
        // view goes back to drawing without a cache afterwards.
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
        // The copy is needed because the cache bitmap belongs to the view and is destroyed just
        // below. RGB_565 keeps no alpha and uses 2 bytes per pixel, and the true flag makes the
        // copy mutable.
        Bitmap bitmap = boardView3.getDrawingCache().copy(Bitmap.Config.RGB_565, true);
        BoardView boardView4 = this.boardView;
        if (boardView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView4.destroyDrawingCache();
        BoardView boardView5 = this.boardView;
        if (boardView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        boardView5.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Both view fields stay null here. The owner must call setBoardView and setOkButton before
     * onResumeModule or any callback runs.
     */
    public BoardPresenter(BaseActivity activity, FragmentArgs args) {
        super(activity, args);
    }

    public final void setBoardView(BoardView boardView) {
        this.boardView = boardView;
    }

    public final DraggableRelativeLayout getOkButton() {
        return this.okButton;
    }

    public final void setOkButton(DraggableRelativeLayout okButton) {
        this.okButton = okButton;
    }

    // 回到界面时按设置重画棋盘
    @Override // app.base.ActivityModule
    public final void onResumeModule() {
        onSettingsChanged();
    }

    // 换到另一个节点：清掉上一个节点的标记
    @Override // app.listener.InfoPanel
    public final void clearMarkups() {
        BoardView boardView = this.boardView;
        if (boardView != null) {
            boardView.clearMarks();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }
}
