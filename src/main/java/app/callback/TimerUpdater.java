package app.callback;

/** Refreshed after a change of position (app.listener.RefreshListener), as the duel's event handler calls it after a double pass. */
public interface TimerUpdater {
    void onRefresh();
}
