package app.listener;

/** A panel told which of the game screen's tabs is shown. */
public interface EngineListener {
    default void onTabSelected(int index) {
    }

    default void onTabChanged(int currentTabIndex) {
    }
}
