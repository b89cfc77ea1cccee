package analyser.engine;

/**
 * An engine connection that can run as an analysis engine (analyser.AnalysisSupport): start() selects the
 * analysis mode before the connection is opened, as the flash analysis (app.main.EngineFlashAction) calls it.
 */
public interface EngineAnalyser {
    void enableAnalysisMode();

    default void start() {
        enableAnalysisMode();
    }
}
