/*
 * Runs one of three deferred jobs chosen by an action code against a single target object. Code 0
 * closes a RenbeMexActivity progress dialog and shows a toast. Code 1 toggles the soft keyboard
 * for a FeedbackActivity. Any other code finishes setting up a SpeechHelper's text-to-speech
 * engine and then releases the work that was waiting on it. The target must match the code's
 * expected type, otherwise the cast throws ClassCastException.
 */
package renbemex.callbacks;

import android.media.AudioAttributes;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util3.SpeechHelper;
import app.util3.ToastUtil;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import cn.garlavik.aq.module.feedback.FeedbackActivity;

import java.util.HashSet;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int action;
    public final Object target;


    public DispatchRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }


    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                RenbeMexActivity renbeMexActivity = (RenbeMexActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renbeMexActivity, "this$0");
                renbeMexActivity.dismissProgressDialog();
                ToastUtil.showToast(renbeMexActivity, 2131887100);
                return;
            case 1:
                FeedbackActivity feedbackActivity = (FeedbackActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                View view = feedbackActivity.content;
                InputMethodManager inputMethodManager2 = null;
                // content must already be set; otherwise the Kotlin helper throws
                // UninitializedPropertyAccessException and the following throw is never reached.
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("content");
                    throw null;
                }
                // Any exception from looking up or using the input method service is printed and
                // swallowed, so a keyboard failure never escapes run().
                try {
                    Object systemService = view.getContext().getSystemService("input_method");
                    // If the service is missing or of another type, the manager stays null and
                    // nothing is toggled.
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager2 = (InputMethodManager) systemService;
                    }
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.toggleSoftInput(0, 2);
                        return;
                    }
                    return;
                } catch (Exception e9) {
                    e9.printStackTrace();
                    return;
                }
            default:
                SpeechHelper speechHelper = (SpeechHelper) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speechHelper, "this$0");
                // Audio attributes always come from the DEFAULT config; when tts is null, this
                // step is skipped and engines is set to null.
                SpeechHelper.AudioConfig audioConfig = SpeechHelper.AudioConfig.DEFAULT;
                TextToSpeech textToSpeech = speechHelper.tts;
                if (textToSpeech != null) {
                    textToSpeech.setAudioAttributes(new AudioAttributes.Builder().setUsage(audioConfig.usage).setContentType(audioConfig.contentType).build());
                }
                TextToSpeech textToSpeech2 = speechHelper.tts;
                speechHelper.engines = textToSpeech2 != null ? textToSpeech2.getEngines() : null;
                List<TextToSpeech.EngineInfo> list = speechHelper.engines;
                // The engine list is stored on the helper and only logged here; a null list logs
                // nothing.
                if (list != null) {
                    for (TextToSpeech.EngineInfo engineInfo : list) {
                        Log.d("j", "TTS support engine:" + engineInfo.label);
                    }
                }
                // The timeout runnable is passed to SpeechHelper.removeCallbacks with the handler,
                // and its field is cleared before any pending work runs.
                Handler handler = speechHelper.handler;
                SpeechHelper.removeCallbacks(handler, speechHelper.timeoutRunnable);
                speechHelper.timeoutRunnable = null;
                Runnable runnable = speechHelper.pendingRunnable;
                HashSet<Runnable> hashSet = speechHelper.pendingRunnables;
                // The pending runnable runs only if it is still registered in pendingRunnables. It
                // is removed from the set before running, so it is not found there again during
                // its own run. A null or unregistered runnable is only removed from the set and is
                // not run.
                if (runnable != null && hashSet.contains(runnable)) {
                    hashSet.remove(runnable);
                    runnable.run();
                } else {
                    hashSet.remove(runnable);
                }
                // The pending runnable is then passed to removeCallbacks and the field is cleared,
                // so a second call finds nothing to run.
                SpeechHelper.removeCallbacks(handler, speechHelper.pendingRunnable);
                speechHelper.pendingRunnable = null;
                return;
        }
    }
}
