/*
 * A home-screen segment told of the screen's resume and pause and of the tab selected (0 the game
 * tab).
 */
package app.listener;

public interface ActionListener {
    void onResume();

    void onPause();

    void onTabSelected(int index);
}
