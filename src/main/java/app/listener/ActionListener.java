package app.listener;

/** A panel told of a tab's action (0: the list was refreshed). */
public interface ActionListener {
    default void onAction(int action) {
    }
}
