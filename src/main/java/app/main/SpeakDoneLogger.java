/*
 * Completion callback for speech that only writes a debug log line.
 */
package app.main;

import android.util.Log;

public final class SpeakDoneLogger implements Runnable {
    @Override
    public final void run() {
        String str = "TTSManager";
        String str2 = "speak done";
        Log.d(str, str2);
    }
}
