package app.analyser;

public interface HashUpdater {

    void clearHashes();

    void resetHashes();

    void updateHashes(int x, int y, int turn);
}
