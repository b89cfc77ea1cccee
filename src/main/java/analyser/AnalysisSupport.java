package analyser;

/**
 * An engine that can also be started as KataGo's JSON analysis engine instead of a GTP engine:
 * enableAnalysisMode() before the connection is opened selects it.
 */
public interface AnalysisSupport extends analyser.engine.EngineAnalyser {
    @Override
    void enableAnalysisMode();
}
