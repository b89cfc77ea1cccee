package app.analyser;

public interface ClockController {

    void start();

    void stop();

    void reset();

    boolean isRunning();
}
