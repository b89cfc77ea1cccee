package app.listener;

/** Shows the players' names, captures and clocks. */
public interface TimeDisplay extends app.display.TimeDisplay {
    void updateNames();

    void updateCaptures();

    void onTimeDisplay(byte color, int seconds);

    /** The names are shown again. */
    @Override
    default void refresh() {
        updateNames();
    }
}
