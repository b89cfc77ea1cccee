package app.listener;

/** Shows the players' names, captures and clocks. */
public interface TimeDisplay {
    void updateNames();

    void updateCaptures();

    void onTimeDisplay(byte color, int seconds);
}
