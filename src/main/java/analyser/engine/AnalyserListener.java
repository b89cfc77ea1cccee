package analyser.engine;

/**
 * Hears how an analysis goes: the parser (LeelaOutputParser) and the analysis thread (AnalyseThread)
 * call these, and the screens and batch tasks that show or store results implement them.
 */
public interface AnalyserListener {
    /** An analysis was sent to the engine. */
    void onAnalysisStart();

    /** The parser starts taking results (its earlier results cleared). */
    void onAnalysisPause();

    /** The parser stops taking results. */
    void onAnalysisResume();

    /** New candidate moves arrived. */
    void onAnalysisUpdate();

    /** The analysis ended: stopped, failed, or complete. */
    void onAnalysisFinished();
}
