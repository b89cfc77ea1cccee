package app.log;

import android.util.Pair;

/**
 * Receives the engine log one line at a time: the text and its kind (1 a command sent, 2 an engine
 * reply, 3 other engine output).
 */
public interface LogListener {
    void onLogsUpdated(Pair<String, Integer> pair);
}
