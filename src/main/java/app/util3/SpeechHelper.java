package app.util3;

import android.media.AudioAttributes;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import java.util.HashSet;
import java.util.List;

/**
 * Text to speech: the engine, the engines the device offers, and the speech that waits for the
 * engine to be ready (pendingRunnable, given up by timeoutRunnable). renbemex.callbacks.DispatchRunnable
 * runs when the engine is ready.
 */
public final class SpeechHelper {
    public TextToSpeech tts;
    public List<TextToSpeech.EngineInfo> engines;
    public final Handler handler;
    public Runnable timeoutRunnable;
    public Runnable pendingRunnable;
    public final HashSet<Runnable> pendingRunnables = new HashSet<>();

    public SpeechHelper(Handler handler) {
        this.handler = handler;
    }

    /** How speech plays. */
    public enum AudioConfig {
        DEFAULT(AudioAttributes.USAGE_MEDIA, AudioAttributes.CONTENT_TYPE_SPEECH);

        public final int usage;
        public final int contentType;

        AudioConfig(int usage, int contentType) {
            this.usage = usage;
            this.contentType = contentType;
        }
    }

    public static void removeCallbacks(Handler handler, Runnable runnable) {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
