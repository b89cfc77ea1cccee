package app.analyser;

public interface HashUpdater {

    void clearHashes();

    void resetHashes();

    void updateHashes(int x, int y, int turn);

    /** A pass: the side to move changes without a stone. */
    void toggleSideToMove();
}
