package app.listener;

/** Told when the position changes, to restart the timing shown for it. */
public interface TimeListener {
    void onTimeChanged();
}
