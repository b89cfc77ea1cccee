/*
 * A home-screen segment or panel told of the screen's resume and pause, of the tab selected (0 the
 * game tab) and of a tab's action (0: the list was refreshed).
 */
package app.listener;

public interface ActionListener {
    default void onResume() {
    }

    default void onPause() {
    }

    default void onTabSelected(int index) {
    }

    default void onAction(int action) {
    }
}
