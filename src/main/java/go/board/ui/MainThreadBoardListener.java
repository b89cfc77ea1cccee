/*
 * Implements BoardCallback for a BoardView by wrapping each call in a Runnable posted to the main
 * looper. GameController can therefore run on any thread, while view changes happen on the UI
 * thread in posting order. Calls without a list use inline runnables. Calls that carry a list or a
 * set use the separate task classes, which keep a reference to it rather than a copy, so the
 * collection should not change before the task runs.
 */
package go.board.ui;

import sound.SoundEffects;
import marks.BoardMark;
import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.garlavik.lib.go.board.BoardView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * BoardCallback adapter that forwards every call to the UI thread.
 */
public final class MainThreadBoardListener implements BoardCallback {

    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread in the order
     * it was posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BoardView boardView;

    /**
     * Read by ForecastUpdateTask. When the flag is true, scores are converted and shown; the
     * threshold is in percent and becomes 0.15 there.
     */
    public final boolean forecastsEnabled = true;
    public final int forecastThreshold = 15;

    public MainThreadBoardListener(BoardView boardView) {
        this.boardView = boardView;
    }

    @Override
    public void clearBoard() {
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        boardView.clearStones();
                    }
                });
    }

    @Override
    public void addMark(final BoardMark mark, final BoardPoint point) {
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        boardView.addMark(mark, point);
                    }
                });
    }

    @Override
    public void highlightStone(final Candidate candidate) {
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        boardView.setHighlightStone(candidate);
                    }
                });
    }

    @Override
    public void placeStone(Candidate candidate) {
        // StonePlaceTask fixes animation off, so single stones are always drawn without it.
        handler.post(new StonePlaceTask(this, candidate));
    }

    @Override
    public void placeStones(ArrayList stones) {
        handler.post(new PlaceStonesTask(this, stones));
    }

    @Override
    public void showForecasts(ArrayList forecasts) {
        handler.post(new ForecastUpdateTask(this, forecasts));
    }

    @Override
    public void removeStones(ArrayList stones) {
        handler.post(new RemoveStonesTask(this, stones));
    }

    @Override
    public void clearMarkers() {
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        boardView.clearMarks();
                    }
                });
    }

    @Override
    public void playMove(final Candidate candidate, final boolean animate) {
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        boardView.addStone(candidate);
                        // Of GameController's calls, only placeStone passes false here, so
                        // navigation replays stay silent and a newly played move plays a sound.
                        if (!animate) {
                            String message = boardView.getGoTheme().colors.primary;
                            MainThreadBoardListener.showToast(
                                    MainThreadBoardListener.this, message);
                        }
                    }
                });
    }

    @Override
    public void showGroups(final Set<Chain> groups) {
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        for (Chain group : groups) {
                            boardView.addChain(group);
                        }
                    }
                });
    }

    @Override
    public void removeGroups(HashSet groups, boolean animated) {
        handler.post(new RemoveGroupsTask(this, groups, animated));
    }

    /**
     * Plays a sound effect through SoundEffects, using the application context rather than the
     * view's, with the given string as its argument.
     */
    public static void showToast(MainThreadBoardListener listener, String text) {
        Context appContext = listener.boardView.getContext().getApplicationContext();
        SoundEffects.INSTANCE.play(appContext, text);
    }
}
