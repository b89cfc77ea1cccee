/*
 * Reads an engine's stderr line by line on its own thread (engines report loading, progress and
 * errors there) and hands each line to the output log and the client's setResponse, where a client
 * spots the errors it knows. The kind number is the caller's slot for this job.
 */
package app.common;

import android.util.Log;
import android.util.Pair;

import gtp.AnalyserConnection;

public final class ProgressNotifier implements Runnable {
    public final int kind;
    public final AnalyserConnection client;

    public ProgressNotifier(int kind, AnalyserConnection client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void run() {
        try {
            String line;
            while ((line = client.stderr.readLine()) != null) {
                Log.e("AnalyserConnection", ": " + line);
                client.notifyOutput(new Pair<>(line, 3));
                client.setResponse(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
