package app.engine;

/**
 * The game mode segment as the game screen tells it of the engine and the screen: the engine must
 * stop for now, the screen came back, or the mode changed (0 analysis, 1 play against the AI).
 */
public interface EngineListener {
    void suspendSwitch();

    void onResume();

    void onStateChanged(int state);
}
