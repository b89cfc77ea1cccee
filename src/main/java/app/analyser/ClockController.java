package app.analyser;

public interface ClockController {

    void start();

    void stop();

    void reset();

    boolean isRunning();

    /** Called after every position change (AnalysisController.setEnabled). */
    void update();

    /** Analysis mode: the engine finished one analysis, the clock keeps counting. */
    void startAnalysing();
}
