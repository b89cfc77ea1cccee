/*
 * A home-screen segment told of the screen's resume and pause, of the tab selected (0 the game tab)
 * and of a tab's action (0: its list was refreshed). Each hook does nothing unless the segment
 * takes it.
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
