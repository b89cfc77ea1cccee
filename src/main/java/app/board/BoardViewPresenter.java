/*
 * Adapts the InfoPanel callbacks onto a BoardView, so game code drives stone, marker, guide and
 * forecast drawing through one panel interface. Nearly every method is a single delegation to
 * boardView. The second region routes the alternate InfoPanel names (showChain, setBoardSize,
 * showHints, captureBoard) back to the first-region methods. onResumeModule re-reads display
 * preferences through BoardUtils and Prefs, pushes them onto the view, and rebuilds forecasts from
 * the controller's tree navigator. boardView must be assigned before any callback runs, because
 * every method dereferences it.
 */
package app.board;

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
import cn.garlavik.lib.go.board.BoardView;
import kotlin.collections.CollectionsKt;
import game.Move;
import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import panel.InfoPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BoardViewPresenter extends ActivityModule<GameController>
        implements InfoPanel {

    /**
     * Public and set from outside, since no method here assigns it.
     */
    public BoardView boardView;

    public BoardViewPresenter(BaseActivity baseActivity, FragmentArgs fragmentArgs) {
        super(baseActivity, fragmentArgs);
    }

    //region InfoPanel
    @Override
    public final void clearBoard() {
        boardView.clearStones();
    }

    @Override
    public final void updateBoardSize(int size) {
        boardView.setBoardSize(size);
    }

    @Override
    public final void showStone(Candidate candidate) {
        boardView.addStone(candidate);
    }

    @Override
    public final void clearStone(Candidate stone) {

    }

    @Override
    public final void removeStone(Candidate stone) {
        // The removal flag is always false here, whereas removeChain passes its captured argument
        // in that slot.
        boardView.removeStone(stone, false);
    }

    @Override
    public final void highlightStone(Candidate candidate) {
        boardView.setHighlightStone(candidate);
    }

    @Override
    public final void showMove(Move move, BoardPoint nextPoint) {
        boardView.showMove(move, nextPoint);
    }

    @Override
    public final void showMarkers(ArrayList pairs) {
        boardView.addMarks(pairs);
    }

    @Override
    public final void showGuides(List<? extends Pair<BoardPoint, String>> labels) {
        // The raw-type cast lets the wildcard list reach setGuides unchanged.
        boardView.setGuides((List) labels);
    }

    @Override
    public final void showForecasts(ArrayList winrates) {
        // When the KEY_SHOW_NEXT_NODE_POINT preference is off (it defaults to on), null is passed
        // to setForecasts instead of a list.
        if (!Prefs.sharedPreferences.getBoolean("KEY_SHOW_NEXT_NODE_POINT", true)) {
            boardView.setForecasts(null);
        } else {
            // The result list is presized to the size of winrates, and each entry keeps its point
            // but replaces the float with a bad-move flag.
            ArrayList newList = new ArrayList(CollectionsKt.collectionSizeOrDefault(winrates, 10));
            Iterator i = winrates.iterator();
            while (i.hasNext()) {
                Pair<BoardPoint, Float> item = (Pair<BoardPoint, Float>) i.next();
                BoardPoint point = item.first;
                Float value2 = ((Number)item.second).floatValue();
                // A move is flagged bad when its value is below the negative threshold fraction.
                // With the default of 15 the cutoff is -0.15, so -0.20 is bad and -0.10 is not.
                // The preference is re-read for every item.
                boolean isBad = value2 < -(Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15)) / 100.0f;
                newList.add(new Pair(point, isBad));
            }

            boardView.setForecasts(newList);
        }
    }

    @Override
    public final void showVariations(ArrayList variations) {
        // Stones are drawn with the flag false, whereas showChainMarks passes its isState
        // argument.
        boardView.showStones(variations.iterator(), false);
    }

    @Override
    public final void showBranch(Chain variation) {
        boardView.addChain(variation);
    }

    @Override
    public final void showChainMarks(Chain variation, boolean isState) {
        Iterator moves =  variation.stones.iterator();
        boardView.showStones(moves, isState);
    }

    @Override
    public final void refreshBoard() {
        boardView.refresh();
    }

    @Override
    public final Bitmap captureBoardBitmap() {
        // The drawing cache is enabled, built, copied and then destroyed in that order.
        // Bitmap.copy makes a new mutable RGB_565 bitmap, so the returned image stays valid after
        // the cache is released.
        boardView.setDrawingCacheEnabled(true);
        boardView.buildDrawingCache();
        Bitmap bitmap = boardView.getDrawingCache().copy(Bitmap.Config.RGB_565, true);
        boardView.destroyDrawingCache();
        boardView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public final void onResumeModule() {
        boardView.setDrawCoordinateStyle(BoardUtils.getCoordsStyle());
        boardView.setDrawNumberStyle(Prefs.getInt("KEY_MOVE_NUMBER_STYLE", 2));
        // Stone-size levels 0 to 3 map to a spacing of twice the level, so level 2 gives 4. Any
        // other value leaves the earlier spacing untouched.
        switch (BoardUtils.getStoneSize()) {
            case 0:
                boardView.setStoneSpace(0);
                break;
            case 1:
                boardView.setStoneSpace(2);
                break;
            case 2:
                boardView.setStoneSpace(4);
                break;
            case 3:
                boardView.setStoneSpace(6);
                break;
            default:
                break;
        }
        boardView.setDisplayMultiple1On(BoardUtils.isDisplayMultiple());
        boardView.setStoneShadowOn(BoardUtils.isStoneShadow());
        boardView.setLineColor(BoardUtils.getLineColor());
        boardView.setMarkerColor(BoardUtils.getMarkerColor());
        ThemeResources themeResources = new ThemeResources();
        // The theme bundles the board texture with stone images for both colours, fetched with
        // true and false respectively.
        themeResources.spec = BoardThemes.getBoardTheme(BoardUtils.getBoardTheme(), BoardUtils.getBoardColor());
        themeResources.entryOne = BoardThemes.getStone(BoardUtils.getStoneTheme(), true);
        themeResources.entryTwo = BoardThemes.getStone(BoardUtils.getStoneTheme(), false);
        boardView.setGoTheme(themeResources);
        ArrayList<Pair<BoardPoint, Boolean>> forecasts = null;
        // Builds forecasts the same way showForecasts does, but is gated by
        // BoardUtils.isShowNextNodePoint and fed from the tree navigator's current winrates. When
        // the setting is off, forecasts stays null and null is passed to the view.
        if (BoardUtils.isShowNextNodePoint()) {
            ArrayList<Pair<BoardPoint, Float>> winrates = state.treeNavigator.getWinrates();
            forecasts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(winrates, 10));
            Iterator i = winrates.iterator();
            while (i.hasNext()) {
                Pair<BoardPoint, Float> item = (Pair<BoardPoint, Float>) i.next();
                BoardPoint point = item.first;
                Float value2 = ((Number)item.second).floatValue();
                boolean isBad = value2 < -(Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15)) / 100.0f;
                forecasts.add(new Pair(point, isBad));
            }
        }
        boardView.setForecasts(forecasts);
    }
    //endregion

    //region panel.InfoPanel under its own names
    @Override
    public final void previewStone(Candidate candidate) {
        boardView.setTargetStone(candidate);
    }

    @Override
    public final void showChain(Chain chain) {
        // This alias goes through showBranch, so both names end in addChain.
        showBranch(chain);
    }

    @Override
    public final void removeChain(Chain chain, boolean captured) {
        // The caller's captured flag is passed through, unlike removeStones, which always passes
        // false.
        boardView.removeStones(chain.stones.iterator(), captured);
    }

    @Override
    public final void setBoardSize(int boardSize) {
        updateBoardSize(boardSize);
    }

    @Override
    public final void showMarker(marks.BoardMark mark, BoardPoint point) {
        boardView.addMark(mark, point);
    }

    @Override
    public final void showHints(ArrayList branchMarks) {
        // Branch marks take the same path as forecasts, including the preference check and the
        // threshold flagging.
        showForecasts(branchMarks);
    }

    @Override
    public final void removeStones(ArrayList stones) {
        boardView.removeStones(stones.iterator(), false);
    }

    @Override
    public final void clearMarkers() {
        boardView.clearMarks();
    }

    @Override
    public final Bitmap captureBoard() {
        return captureBoardBitmap();
    }
    //endregion
}
