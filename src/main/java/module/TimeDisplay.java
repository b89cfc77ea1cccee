package module;

/**
 * The info bar's listener (app.listener.TimeDisplay) under the names the review report's info bar
 * gives its calls. A reviewed game has no clock: a clock tick is passed on as onMoveSelected.
 */
public interface TimeDisplay extends app.listener.TimeDisplay {
    void updatePlayerNames();

    void onMoveSelected(byte color, int move);

    @Override
    default void updateNames() {
        updatePlayerNames();
    }

    @Override
    default void onTimeDisplay(byte color, int seconds) {
        onMoveSelected(color, seconds);
    }
}
