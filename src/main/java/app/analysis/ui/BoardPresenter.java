/*
 * Connects InfoPanel callbacks from the game controller to a single BoardView: stone, chain, mark,
 * guide and territory calls pass straight through. onResumeModule reapplies display settings from
 * BoardUtils and Prefs on each resume. Forecast markers arrive by two paths: the tree navigator's
 * next moves on resume, and showNextMoves afterwards. Both paths turn each move's winrate change
 * into a flag using the same threshold. The methods use boardView without a null check, so the
 * field must be assigned before any callback runs.
 */
package app.analysis.ui;

import android.graphics.Bitmap;
import android.util.Pair;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.lib.go.board.BoardView;
import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import app.image.ThemeResources;
import marks.BoardMark;
import module.InfoPanel;
import app.util3.Prefs;
import app.settings.BoardThemes;
import app.util2.BoardUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BoardPresenter extends ActivityModule<GameController> implements InfoPanel {

    public BoardView boardView;

    @Override
    public final void markStone(Candidate move) {
        boardView.addStone(move);
    }

    @Override
    public final void showGuides(List<? extends Pair<BoardPoint, String>> guides) {
        boardView.setGuides((List) guides);
    }

    @Override
    public final void clearStoneMark(Candidate move) {
    }

    @Override
    public final void showChain(Chain chain) {
        boardView.addChain(chain);
    }

    @Override
    public final void showChainStones(Chain chain, boolean pass) {
        boardView.addStones(chain.stones.iterator(), pass);
    }

    @Override
    public final void onResumeModule() {
        boardView.setDrawCoordinateStyle(BoardUtils.getCoordsStyle());
        boardView.setDrawNumberStyle(Prefs.getInt("KEY_MOVE_NUMBER_STYLE", 2));

        // Maps the stone size setting 0, 1, 2 or 3 to a spacing of 0, 2, 4 or 6; any other value
        // leaves the view's current spacing unchanged.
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
        // A fresh theme is built on every resume so a changed board or stone theme setting takes
        // effect; spec, entryOne and entryTwo are set to the same objects as boardTheme and the
        // black and white stones.
        ThemeResources theme = new ThemeResources();
        theme.boardTheme = BoardThemes.getBoardTheme(BoardUtils.getBoardTheme(), BoardUtils.getBoardColor());
        theme.stoneBlack = BoardThemes.getStone(BoardUtils.getStoneTheme(), true);
        theme.stoneWhite = BoardThemes.getStone(BoardUtils.getStoneTheme(), false);
        theme.spec = theme.boardTheme;
        theme.entryOne = theme.stoneBlack;
        theme.entryTwo = theme.stoneWhite;
        boardView.setGoTheme(theme);

        ArrayList forecasts;
        // When the next-node-point setting is off, null is passed to setForecasts rather than an
        // empty list.
        if (!BoardUtils.isShowNextNodePoint()) {
            forecasts = null;
        } else {
            ArrayList<Pair<BoardPoint, Float>> nextMoves = state.treeNavigator.getNextMoves();
            forecasts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nextMoves, 10));
            // With the default threshold 15 the cutoff is -15 / 100f = -0.15, so a change of -0.20
            // gives true and -0.10 or 0.05 give false; the threshold is read again for each move.
            for (Pair pair : nextMoves) {
                // true when the move loses more winrate than the configured threshold
                forecasts.add(new Pair(pair.first, ((Number) pair.second).floatValue() < -Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15) / 100f));
            }
        }
        boardView.setForecasts(forecasts);
    }

    @Override
    public final void setBoardSize(int size) {
        boardView.setBoardSize(size);
    }

    @Override
    public final void refreshBoard() {
        boardView.refresh();
    }

    @Override
    public final void showMarker(BoardMark marker, BoardPoint point) {
        boardView.addMark(marker, point);
    }

    @Override
    public final void setHighlightStone(Candidate move) {
        boardView.setHighlightStone(move);
    }

    @Override
    public final void showStone(Candidate stone) {
        boardView.addStone(stone, false);
    }

    @Override
    public final void showTerritory(ArrayList terr) {
        boardView.showTerritory(terr);
    }

    @Override
    public final void showNextMoves(ArrayList nextMoves) {
        ArrayList forecasts;
        // Reads KEY_SHOW_NEXT_NODE_POINT directly from shared preferences with default true,
        // whereas onResumeModule goes through BoardUtils.isShowNextNodePoint(); the flag mapping
        // below is the same as on resume.
        if (!Prefs.sharedPreferences.getBoolean("KEY_SHOW_NEXT_NODE_POINT", true)) {
            forecasts = null;
        } else {
            forecasts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nextMoves, 10));
            // The unchecked cast requires every element to be a Pair whose second value is a
            // Number, otherwise a ClassCastException is thrown here.
            for (Pair pair : (ArrayList<Pair>) nextMoves) {
                forecasts.add(new Pair(pair.first, ((Number) pair.second).floatValue() < -Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15) / 100f));
            }
        }
        boardView.setForecasts(forecasts);
    }

    @Override
    public final void showMoves(ArrayList moves) {
        boardView.addStones(moves.iterator(), false);
    }

    @Override
    public final void clearMarks() {
        boardView.clearMarks();
    }

    /**
     * Snapshots the board through the view's drawing cache. The cached image is copied into a
     * mutable RGB_565 bitmap, which has no alpha. This happens before the cache is destroyed and
     * disabled again, so the caller owns an independent image and the view is left with caching
     * off.
     */
    @Override
    public final Bitmap captureBoardBitmap() {
        boardView.setDrawingCacheEnabled(true);
        boardView.buildDrawingCache();
        Bitmap boardImage = boardView.getDrawingCache().copy(Bitmap.Config.RGB_565, true);
        boardView.destroyDrawingCache();
        boardView.setDrawingCacheEnabled(false);
        return boardImage;
    }

    public BoardPresenter(BaseActivity activity, FragmentArgs data) {
        super(activity, data);
    }

    @Override
    public final void removeChainStones(Chain chain, boolean captured) {
        boardView.removeStones(chain.stones.iterator(), captured);
    }

    @Override
    public final void removeStones(ArrayList stones) {
        boardView.removeStones(stones.iterator(), false);
    }

    @Override
    public final void removeStone(Candidate stone) {
        boardView.removeStone(stone, false);
    }

    @Override
    public final void clearBoard() {
        boardView.clearStones();
    }
}
