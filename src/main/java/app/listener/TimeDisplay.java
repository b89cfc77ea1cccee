package app.listener;

import android.os.Handler;
import android.os.Looper;

import listener.GameViewListener;

/** Shows the players' names, captures and clocks. */
public interface TimeDisplay extends app.display.TimeDisplay, GameViewListener {
    void updateNames();

    void updateCaptures();

    void onTimeDisplay(byte color, int seconds);

    /** The names are shown again. */
    @Override
    default void refresh() {
        updateNames();
    }

    /** A game was loaded or its settings changed: its players' names are shown, on the main thread. */
    @Override
    default void onGameConfigChanged() {
        new Handler(Looper.getMainLooper()).post(this::refresh);
    }

    @Override
    default void onGameReloaded() {
        onGameConfigChanged();
    }

    @Override
    default void onBoardSizeChanged(int size) {
    }
}
