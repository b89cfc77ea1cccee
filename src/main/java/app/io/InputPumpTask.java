/*
 * Reads an engine's stdout line by line on its own thread. A line starting with "=" or "?" is a
 * GTP reply: a reply with text runs on to the next empty line, and the whole reply is handed to the
 * command waiting in handleResponse. Any other line (analysis output, JSON results) goes to the
 * output log and the client's message listener. When the stream ends the engine is gone: a waiting
 * command gets "? ", and unless the connection was closed on purpose the callback hears code 0.
 * The kind number is the caller's slot for this job.
 */
package app.io;

import android.util.Log;
import android.util.Pair;

import gtp.AnalyserConnection;
import gtp.EngineCallback;

public final class InputPumpTask implements Runnable {
    public final int kind;
    public final AnalyserConnection client;
    public boolean inMultiLine;
    public final StringBuilder responseBuffer = new StringBuilder();

    public InputPumpTask(int kind, AnalyserConnection client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void run() {
        try {
            String line;
            while ((line = client.stdout.readLine()) != null) {
                handleLine(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        synchronized (client.lock) {
            client.prompt = "? ";
            client.lock.notifyAll();
        }
        if (!client.ready.get()) {
            client.ready.compareAndSet(false, true);
            EngineCallback callback = client.callback;
            if (callback != null) {
                callback.onError(client, 0, "");
            }
        }
    }

    public final void handleLine(String line) {
        char first = line.length() > 0 ? line.charAt(0) : '\u0000';
        if (line.startsWith("=") || line.startsWith("?")) {
            this.inMultiLine = line.length() > 1;
            Log.i("AnalyserConnection", "> " + line);
            this.responseBuffer.delete(0, this.responseBuffer.length());
            this.responseBuffer.append(line);
            client.notifyOutput(new Pair<>(line, 2));
            client.setResponse(line);
            if (!this.inMultiLine) {
                synchronized (client.lock) {
                    client.prompt = line;
                    client.lock.notifyAll();
                }
            }
        } else if (this.inMultiLine) {
            client.notifyOutput(new Pair<>(line, 2));
            client.setResponse(line);
            if (first != '\u0000' && first != '\r') {
                this.responseBuffer.append('\n').append(line);
            } else {
                this.inMultiLine = false;
                synchronized (client.lock) {
                    client.prompt = this.responseBuffer.toString();
                    client.lock.notifyAll();
                }
            }
        } else {
            Log.d("AnalyserConnection", ": " + line);
            client.notifyOutput(new Pair<>(line, 3));
            client.setResponse(line);
        }
    }
}
