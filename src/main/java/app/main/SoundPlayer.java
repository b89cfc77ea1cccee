/*
 * Turns a Go move into spoken text and passes it to a shared TtsManager created lazily on first
 * use. speakMove builds a "colour:point" string, choosing pass, resign, letter-number or numeric
 * coordinates. It then picks a locale the TextToSpeech engine supports by falling back through
 * several candidates, and queues the request with a logging completion callback.
 */
package app.main;

import kotlin.LazyKt;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import com.hjq.language.MultiLanguages;

import java.util.HashSet;
import java.util.Locale;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.R;
import app.imageutil.BoardCoords;
import app.io.ChineseNumerals;
import app.util2.Features;
import app.util3.ColorNames;
import app.util3.Prefs;
import app.util3.TtsManager;
import go.engine.BoardPoint;
import go.engine.Candidate;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SoundPlayer {
    /**
     * Holds the single TtsManager used by every call; its value is produced by TtsManagerFactory.
     */
    public static final Lazy ttsManager$delegate = LazyKt.lazy(SoundPlayer.TtsManagerFactory.INSTANCE);

    /**
     * Initializer for the lazy manager: it binds the manager to the application context, a Handler
     * on the main looper and an empty pending set.
     */
    private static final class TtsManagerFactory extends Lambda implements Function0 {
        public static final TtsManagerFactory INSTANCE = new TtsManagerFactory();

        private TtsManagerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            TtsManager instance = new TtsManager();
            Context context = AhQGoApplication.ContextHolder.getContext();
            instance.context = context;
            Looper mainLooper = Looper.getMainLooper();
            instance.handler = new Handler(mainLooper);
            instance.pending = new HashSet<>();
            return instance;
        }
    }

    public static void speakMove(final Candidate candidate, final int numLines) {
        // Colour 1 reads as black; any other value reads as white.
        final int color = candidate.color == 1 ? R.string.str_black : R.string.str_white;
        String pointString;
        final String colorChar = ColorNames.getString(color);

        Point point = candidate.point;
        // Pass and resign are encoded as special points, BoardCoords.unsetSize() and (-3, -3), and
        // are spoken as words instead of coordinates.
        if (Intrinsics.areEqual(point, BoardCoords.unsetSize())) {
            pointString = ColorNames.getString(R.string.str_pass);
        } else if (Intrinsics.areEqual(point, new BoardPoint(-3, -3))) {
            pointString = ColorNames.getString(R.string.str_resign);
        } else if (Prefs.getInt("KEY_BOARD_COORDS_STYLE", 0) == 0) {
            pointString = String.valueOf("ABCDEFGHJKLMNOPQRSTUVWXYZ".charAt(point.x)) + "," + (numLines - point.y);
        } else {
            final String horizontal;
            final String vertical;
            // Numeric style is one-based on both axes, e.g. x 3 and y 3 become 4 and 4, written as
            // Chinese numerals in the Greater China region.
            if (Features.isGreaterChinaRegion()) {
                horizontal = ChineseNumerals.toChineseNumeral(point.x + 1);
                vertical = ChineseNumerals.toChineseNumeral(point.y + 1);
            } else {
                vertical = String.valueOf(point.y + 1);
                horizontal = String.valueOf(point.x + 1);
            }
            pointString = ColorNames.getString(R.string.str_coord, horizontal, vertical);
        }
        final String text = pointString;
        // An empty point string means nothing is logged or spoken.
        if (text.length() > 0) {
            Log.d("TTSManager", "speak -> " + colorChar + ":" + text);
            // tm and manager are the same lazily created instance.
            TtsManager tm = (TtsManager) ttsManager$delegate.getValue();
            TtsManager manager = (TtsManager) ttsManager$delegate.getValue();
            Locale locale = MultiLanguages.getAppLanguage(manager.context);
            TextToSpeech baseText = manager.tts;
            // With no TextToSpeech instance yet, the app locale is passed through unchecked.
            if (baseText != null) {
                // Fall back step by step to a locale the TTS engine supports.
                if (baseText.isLanguageAvailable(locale) == -2) {
                    StringBuilder sb = new StringBuilder();
                    final String language;
                    if (locale != null) {
                        language = locale.getLanguage();
                    } else {
                        language = null;
                    }
                    sb.append(language);
                    sb.append(" is not available, try other locate");
                    Log.d("j", sb.toString());
                    locale = new Locale(locale.getLanguage());
                }
                TextToSpeech currentTts = manager.tts;
                // The second fallback uses the engine's default voice locale, or the system
                // default when there is no voice.
                if (currentTts != null && currentTts.isLanguageAvailable(locale) == -2) {
                    final StringBuilder sb2 = new StringBuilder();
                    final String language;
                    if (locale != null) {
                        language = locale.getLanguage();
                    } else {
                        language = null;
                    }
                    sb2.append(language);
                    sb2.append(" is not available, try other locate");
                    Log.d("j", sb2.toString());
                    final TextToSpeech tts = manager.tts;
                    Locale voiceLocale;
                    Voice voice = null;
                    if (tts != null) {
                        voice = tts.getDefaultVoice();
                    }
                    if (voice != null) {
                        voiceLocale = voice.getLocale();
                    } else {
                        voiceLocale = null;
                    }
                    if (voiceLocale == null) {
                        voiceLocale = Locale.getDefault();
                    }
                    locale = voiceLocale;
                }
                currentTts = manager.tts;
                if (currentTts != null && currentTts.isLanguageAvailable(locale) == -2) {
                    Log.d("j", (locale != null ? locale.getLanguage() : null) + " is not available, try other locate");
                    // Third fallback: the bare language of the voice locale.
                    locale = new Locale(locale.getLanguage());
                }
                currentTts = manager.tts;
                if (currentTts != null && currentTts.isLanguageAvailable(locale) == -2) {
                    Log.d("j", (locale != null ? locale.getLanguage() : null) + " is not available, try other locate");
                    // Fourth fallback: the system default language.
                    String language = Locale.getDefault().getLanguage();
                    locale = new Locale(language);
                }
                currentTts = manager.tts;
                if (currentTts != null && currentTts.isLanguageAvailable(locale) == -2) {
                    Log.d("j", (locale != null ? locale.getLanguage() : null) + " is not available, try other locate");
                    // Fifth and last candidate is Chinese.
                    locale = new Locale("zh");
                }
                currentTts = manager.tts;
                // If even that fails, the locale is cleared; the request below is still built and
                // handed to the manager with a null locale.
                if (currentTts != null && currentTts.isLanguageAvailable(locale) == -2) {
                    Log.d("j", (locale != null ? locale.getLanguage() : null) + " is not available, do not speak");
                    locale = null;
                } else {
                    currentTts = manager.tts;
                    // -1 is LANG_MISSING_DATA, which also clears the locale.
                    if (currentTts != null && currentTts.isLanguageAvailable(locale) == -1) {
                        locale = null;
                    }
                }
            }
            // The spoken text is the colour name, a colon, then the point, matching the log line
            // above.
            final StringBuilder speakRequest = new StringBuilder();
            speakRequest.append(colorChar);
            speakRequest.append(":");
            speakRequest.append(text);
            TtsManager.SpeakRequest request = new TtsManager.SpeakRequest();
            request.locale = locale;
            request.text = speakRequest.toString();
            tm.speak(request, new SpeakDoneLogger());
        }
    }

    /** The TtsManager holder (ttsManager$delegate) under the name Java callers read. */
    public static final Lazy ttsManager = ttsManager$delegate;
}
