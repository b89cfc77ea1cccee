/*
 * Speaks text through Android's TextToSpeech. SoundPlayer creates one instance and sets its
 * context, main-thread handler and pending set. The engine is started on the first request;
 * requests made before it is ready wait in pending and are spoken once it is. Each request's
 * completion callback is posted on the handler when its utterance is done.
 */
package app.util3;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

public final class TtsManager {
    public Context context;
    public Handler handler;
    public HashSet<SpeakRequest> pending;
    public TextToSpeech tts;
    private boolean ready;
    private int nextId;
    private final Map<String, Runnable> callbacks = new HashMap<>();

    public static final class SpeakRequest {
        public Locale locale;
        public String text;
        Runnable onDone;
    }

    public void speak(SpeakRequest request, Runnable onDone) {
        request.onDone = onDone;
        if (tts == null) {
            pending.add(request);
            tts = new TextToSpeech(context, status -> handler.post(() -> onInit(status)));
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    finish(utteranceId);
                }

                @Override
                public void onError(String utteranceId) {
                    finish(utteranceId);
                }
            });
            return;
        }
        if (!ready) {
            pending.add(request);
            return;
        }
        say(request);
    }

    private void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (!ready) {
            for (SpeakRequest request : pending) {
                if (request.onDone != null) handler.post(request.onDone);
            }
            pending.clear();
            tts.shutdown();
            tts = null;
            return;
        }
        for (SpeakRequest request : pending) {
            say(request);
        }
        pending.clear();
    }

    private void say(SpeakRequest request) {
        if (request.locale != null) {
            tts.setLanguage(request.locale);
        }
        String id = String.valueOf(nextId++);
        synchronized (callbacks) {
            if (request.onDone != null) callbacks.put(id, request.onDone);
        }
        tts.speak(request.text, TextToSpeech.QUEUE_ADD, null, id);
    }

    private void finish(String utteranceId) {
        Runnable onDone;
        synchronized (callbacks) {
            onDone = callbacks.remove(utteranceId);
        }
        if (onDone != null) handler.post(onDone);
    }
}
