package ui;

/**
 * Held in GameSession.historyList; AnalysisController.setEnabled tells each one to refresh when the
 * game is in analysis mode (mode 0).
 */
public interface EngineListener {

    void refresh();
}
