package app.display;

/** A panel showing the game's players: told to show them again after they changed. */
public interface TimeDisplay {
    void refresh();
}
