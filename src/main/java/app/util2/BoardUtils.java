/*
 * Collects static helpers used across the app. They build an analysis engine client and its
 * UI-thread failure dispatcher from an engine config, and read board and stone display settings
 * through Prefs. They also serialise objects to bytes and back, and derive SGF file names from a
 * path or game properties. The download helper suspends a coroutine while a DownloadManager job
 * runs: it joins an equal queued job or adds one, may pause a running job to free a slot, then
 * starts the job and resumes the caller through DownloadContinuation. Small Kotlin-style helpers
 * cover radix and digit checks, clamping, case-insensitive char comparison and
 * close-with-suppressed.
 */
package app.util2;

import app.base.BaseActivity;
import network.Callback2;
import app.convert.LongMapper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import sgf.SgfGame;
import sgf.SgfNode;
import kotlin.text.StringsKt;
import app.util3.AppInfo;
import app.util3.ColorNames;
import app.util3.Prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.garlavik.aq.core.IConfig;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataConfig;
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataVIPConfig;
import cn.garlavik.aq.core.engine.leela.local.LocalLeelaConfig;
import cn.garlavik.aq.core.engine.leela.remote.RemoteLeelaConfig;

import kotlin.ExceptionsKt;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

import download.CancelCallback;
import download.DownloadContinuation;
import download.DownloadJob;
import download.DownloadManager;
import download.DownloadResult;
import download.DownloadTask;
import download.Downloadable;
import download.NoOpProgressListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import com.google.gson.internal.ObjectConstructor;

/**
 * Instances carry no fields, so one instance can act as the identity string parser and long
 * mapper, the Gson map factory and the remote config listener; everything else is static.
 */
public class BoardUtils implements ObjectConstructor, Callback2, LongMapper, OnConfigStatusChangedListener {
    // The Google Mobile Ads interfaces it also implemented (P_2, GQ, nX) are in BoardUtilsInternals.
    // So is resolveResource, whose resource classes exist nowhere in the tree.

    /**
     * The engine client for the config; local engines load their libraries from the native library
     * directory too. The callback hears of the engine's failures on the UI thread, which then shows
     * the engine's log (a local engine's dispatchers tell a failed start from a crash).
     */
    public static gtp.AnalyserConnection createEngine(BaseActivity activity, IConfig config, Function3 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The failure callback is wrapped in a dispatcher chosen by config type: both remote Kata
        // configs, and any other type, fall through to UiDispatchD, while a null callback builds
        // no dispatcher and the client receives null.
        gtp.EngineCallback engineCallback = callback == null ? null
                : config instanceof LocalLeelaConfig ? new app.main.UiDispatchA(activity, config, callback)
                : config instanceof LocalKataConfig ? new app.main.UiDispatchB(activity, config, callback)
                : config instanceof RemoteLeelaConfig ? new app.main.UiDispatchC(activity, config, callback)
                : new app.main.UiDispatchD(activity, config, callback);
        // The client is chosen by the same type checks in the same order; local clients also get
        // the absolute path of the native library directory, and a config matching none of the
        // five types yields null, so callers must handle a null client.
        return config instanceof LocalLeelaConfig
                ? new app.engine.LocalLeelaClient(activity, (LocalLeelaConfig) config, ((File) app.main.StoragePaths.nativeSoDirName.getValue()).getAbsolutePath(), engineCallback)
                : config instanceof LocalKataConfig
                ? new app.engine.kata.KataEngineClient(activity, (LocalKataConfig) config, ((File) app.main.StoragePaths.nativeSoDirName.getValue()).getAbsolutePath(), engineCallback)
                : config instanceof RemoteLeelaConfig
                ? new app.engine2.RemoteLeelaClient((RemoteLeelaConfig) config, engineCallback)
                : config instanceof RemoteKataConfig
                ? new kata.remote.RemoteKataEngine((RemoteKataConfig) config, engineCallback)
                : config instanceof RemoteKataVIPConfig
                ? new kata.remote.RemoteKataClient((RemoteKataVIPConfig) config, engineCallback) : null;
    }

    /**
     * Each display getter reads one key through Prefs and gets a fixed default when that key was
     * never written, so changing a key or a default changes what existing installs see.
     */
    public static int getBoardTheme() {
        return Prefs.getInt("KEY_BOARD_THEME", 1);
    }

    public static int getMarkerColor() {
        return Prefs.getInt("KEY_MARKER_COLOR_V2", -65536);
    }

    public static int getOtherPointColor() {
        SharedPreferences preferences = Prefs.sharedPreferences;
        // The default is parsed from the hex string on every call and only matters while the key
        // is absent.
        return Prefs.getInt("KEY_OTHER_POINT_COLOR", Color.parseColor("#FFC88C32"));
    }

    public static int getStoneSize() {
        return Prefs.getInt("KEY_STONE_SIZE", 2);
    }

    public static int getStoneTheme() {
        return Prefs.getInt("KEY_STONE_THEME", 0);
    }

    public static boolean isDisplayMultiple() {
        return Prefs.sharedPreferences.getBoolean("KEY_DISPLAY_MULTIPLE_1", false);
    }

    public static boolean isShowNextNodePoint() {
        return Prefs.sharedPreferences.getBoolean("KEY_SHOW_NEXT_NODE_POINT", true);
    }

    public static boolean isStoneShadow() {
        return Prefs.sharedPreferences.getBoolean("KEY_STONE_SHADOW", true);
    }

    public static final boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * 对象序列化为 byte[]，失败时返回 null
     */
    public static byte[] serialize(Serializable obj) {
        // Any Exception or Error while writing, such as an object graph holding a non-serializable
        // field, is printed and becomes a null return, so callers must check for null rather than
        // catch.
        Intrinsics.checkNotNullParameter(obj, "obj");
        ByteArrayOutputStream byteStream = null;
        ObjectOutputStream objectStream = null;
        try {
            byteStream = new ByteArrayOutputStream();
            objectStream = new ObjectOutputStream(byteStream);
            objectStream.writeObject(obj);
            return byteStream.toByteArray();
        } catch (Exception | Error e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block runs after the byte array has been taken for the return value;
            // checked close failures are ignored, while runtime ones propagate and replace the
            // return.
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static final void setViewTreeOwner(View view, androidx.lifecycle.LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The owner is stored as a view tag under a fixed id, so any code reading it back must use
        // the same id; passing null clears the tag.
        view.setTag(2131297321, owner);
    }

    /**
     * With a transform, its result must be a CharSequence or null, or the cast throws
     * ClassCastException. Without one, a Character is appended as a single char, other non-text
     * objects go through String.valueOf, and text or null is appended directly, where
     * StringBuilder writes null as "null".
     */
    public static void appendElement(StringBuilder builder, Object element, Function1 transform) throws IOException {
        CharSequence text;
        if (transform != null) {
            element = transform.invoke(element);
            text = (CharSequence) element;
        } else if (element != null && !(element instanceof CharSequence)) {
            if (element instanceof Character) {
                ((Appendable) builder).append(((Character) element).charValue());
                return;
            }
            text = String.valueOf(element);
        } else {
            text = (CharSequence) element;
        }
        ((Appendable) builder).append(text);
    }

    public static void checkRadix(int radix) {
        // Accepts 2 to 36 inclusive, the radixes Character.digit supports; 37 fails with "radix 37
        // was not in valid range 2..36".
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
    }

    /**
     * Comparisons with NaN are false, so a NaN value comes back unchanged; if the bounds are
     * swapped, min is checked first, so clampFloat(5, 10, 0) returns 10.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Same order of checks as clampFloat: clampInt(-3, 0, 9) gives 0 and clampInt(12, 0, 9) gives
     * 9.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Closes a resource at the end of a try block. With no pending cause, a close failure
     * propagates; with one, the close failure is attached to cause as suppressed and dropped, so
     * the caller can rethrow the original error.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable e) {
                        ExceptionsKt.addSuppressed(cause, e);
                    }
                }
            }
        } catch (Throwable e) {
            // Routing through sneakyThrow lets checked exceptions such as IOException leave this
            // method without a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * byte[] 反序列化为对象，失败时返回 null
     */
    public static Serializable deserialize(byte[] bytes) {
        // A null array makes the ByteArrayInputStream constructor throw, and that failure, like
        // corrupt bytes or a class unknown at read time, is printed and yields null.
        Serializable result = null;
        ByteArrayInputStream byteStream = null;
        ObjectInputStream objectStream = null;
        try {
            byteStream = new ByteArrayInputStream(bytes);
            objectStream = new ObjectInputStream(byteStream);
            Object value = objectStream.readObject();
            // A value that is not Serializable, or a serialized null, also ends as null, so a null
            // return does not tell failure apart from a stored null.
            if (value instanceof Serializable) {
                result = (Serializable) value;
            }
            return result;
        } catch (Exception | Error e) {
            e.printStackTrace();
            return null;
        } finally {
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static int digitToInt(char c) {
        // Character.digit with radix 10 accepts any Unicode decimal digit, not only ASCII: '7'
        // gives 7 and the Arabic-Indic digit three gives 3, while 'a' throws.
        int digit = Character.digit((int) c, 10);
        if (digit < 0) {
            throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
        }
        return digit;
    }

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, giving 28. Negative results truncate toward zero, so -27.5 + 0.5
        // gives -27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * 挂起等待下载完成。mask 第 2 位置位时 preempt 取 true，第 4 位置位时使用空的进度回调
     */
    public static Object awaitDownload(DownloadManager manager, Downloadable downloadable, boolean preempt,
                                       Function2 callback, Continuation continuation, int mask) {
        Function2 listener = callback;
        // Bit 2 of mask can only force preempt on, never off, so a caller's true always stays
        // true.
        if ((mask & 2) != 0) {
            preempt = true;
        }
        Function2 progressListener = (mask & 4) != 0 ? NoOpProgressListener.INSTANCE : listener;
        // The caller's continuation is intercepted and wrapped, so the download can resume it on
        // its dispatcher and a cancelled coroutine runs CancelCallback with the manager, the
        // downloadable and this continuation.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        DownloadContinuation downloadContinuation = new DownloadContinuation(cancellable, progressListener);
        cancellable.invokeOnCancellation(new CancelCallback(manager, downloadable, downloadContinuation));
        manager.getClass();
        Intrinsics.checkNotNullParameter(downloadable, "downloadable");
        // A file that is already downloaded is reported at once through the continuation with its
        // URL and path, and no job is queued.
        if (downloadable.isDownloaded()) {
            downloadContinuation.onResult(new DownloadResult(3, downloadable.getUrl(), downloadable.getFilePath()));
            Intrinsics.checkNotNullParameter(downloadable.getUrl(), "url");
            new CopyOnWriteArrayList<>();
        } else {
            DownloadJob job = new DownloadJob(downloadable);
            // indexOf goes by DownloadJob equality, so a request matching a queued job joins it:
            // this continuation is added to that job's listeners instead of starting a second
            // download.
            int indexOf = manager.jobs.indexOf(job);
            if (indexOf != -1) {
                Object existing = manager.jobs.get(indexOf);
                Intrinsics.checkNotNullExpressionValue(existing, "get(...)");
                job = (DownloadJob) existing;
            } else {
                manager.jobs.add(job);
            }
            job.listeners.add(downloadContinuation);
            DownloadTask task = job.task;
            // Preemption needs all three conditions: this job has no live task, preempt is set,
            // and the running count has reached maxConcurrent. Otherwise startJob decides on its
            // own.
            if ((task == null || task.cancelled.get()) && preempt && manager.runningCount.get() >= manager.maxConcurrent) {
                List<DownloadJob> jobs = manager.jobs;
                Intrinsics.checkNotNullExpressionValue(jobs, "jobs");
                Iterable<DownloadJob> iterable = jobs;
                Object found;
                // The jobs list is locked while it is walked to find the first job whose task
                // exists and is not cancelled; this job cannot match, since its own task is absent
                // or cancelled.
                synchronized (iterable) {
                    Iterator iterator = iterable.iterator();
                    DownloadTask runningTask;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        runningTask = ((DownloadJob) found).task;
                    } while (runningTask == null || runningTask.cancelled.get());
                }
                // 暂停一个正在运行的任务，让出下载位置
                DownloadJob runningJob = (DownloadJob) found;
                if (runningJob != null) {
                    DownloadTask runningTask = runningJob.task;
                    if (runningTask != null) {
                        // The paused task is flagged cancelled and loses its listener, but its job
                        // keeps its listeners in the list. Its state is reset to 0 and the running
                        // count lowered, freeing the slot that startJob then uses.
                        runningTask.cancelled.set(true);
                        runningTask.listener = null;
                    }
                    runningJob.task = null;
                    runningJob.result.state = 0;
                    manager.adjustRunningCount(-1);
                    Intrinsics.checkNotNullParameter(runningJob.downloadable.getUrl() + " download job waiting.", "msg");
                }
            }
            manager.startJob(job);
        }
        // If nothing has resumed the continuation yet, getResult returns COROUTINE_SUSPENDED and
        // the caller suspends. If it was already resumed, as in the already-downloaded case, the
        // result is returned directly.
        Object result = cancellable.getResult();
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        boolean matched = true;
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing upper-case and then lower-case forms matches pairs such as 'a' and 'A', and
        // also characters whose upper-case forms differ but share a lower-case form.
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst != upperSecond && Character.toLowerCase(upperFirst) != Character.toLowerCase(upperSecond)
                ? false : matched;
    }

    /**
     * 根据棋谱信息生成文件名
     *
     * @param sgf  sgf
     * @param path 原文件路径
     * @return 文件名
     */
    public static final String getSgfExtensionName(SgfGame sgf, String path) {
        // A null game passes null for all three properties, so the name then comes from the path
        // or the app label.
        return buildFileName(path, sgf != null ? sgf.getProperty("GN") : null, sgf != null ? sgf.getProperty("PB") : null,
                sgf != null ? sgf.getProperty("PW") : null);
    }

    public static final String buildFileName(String path, String gameName, String blackPlayer, String whitePlayer) {
        // The timestamp uses the pattern yyMMdd_HHmmss in the device locale and is appended
        // whenever the name is not taken from a path.
        DateFormat format = new SimpleDateFormat("yyMMdd_HHmmss", Locale.getDefault());
        String name;
        // A non-empty path wins over every game property: "/x/game1.sgf" gives "game1", but
        // removeSuffix is case-sensitive, so "B.SGF" keeps its extension.
        if (path != null && path.length() != 0) {
            String fileName = new File(path).getName();
            Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
            name = StringsKt.removeSuffix(fileName, ".sgf");
        } else {
            boolean empty = TextUtils.isEmpty(blackPlayer);
            String missing = null;
            // Player names are used when either side has a name that is not empty and differs from
            // the string ColorNames returns for that id; black " A " and white "B" give "A-B_"
            // plus the timestamp after trimming.
            if (!empty && !Intrinsics.areEqual(blackPlayer, ColorNames.getString(2131886193))
                    || !TextUtils.isEmpty(whitePlayer) && !Intrinsics.areEqual(whitePlayer, ColorNames.getString(2131887157))) {
                name = (blackPlayer != null ? StringsKt.trim((CharSequence) blackPlayer).toString() : null) + "-"
                        + (whitePlayer != null ? StringsKt.trim((CharSequence) whitePlayer).toString() : missing)
                        + "_" + format.format(new Date());
            } else if (!TextUtils.isEmpty(gameName)) {
                // Without usable player names, the trimmed game name comes first, and failing
                // that, the app label.
                name = (gameName != null ? StringsKt.trim((CharSequence) gameName).toString() : missing) + "_" + format.format(new Date());
            } else {
                name = AppInfo.getAppLabel() + "_" + format.format(new Date());
            }
        }
        String result;
        if (name == null) {
            Pattern pattern = ColorNames.SYMBOL_PATTERN;
            result = "";
        } else {
            // Every match of SYMBOL_PATTERN in the name is replaced with "_" before the name is
            // returned.
            result = ColorNames.SYMBOL_PATTERN.matcher(name).replaceAll("_");
            Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
        }
        return result;
    }

    public static int getBoardColor() {
        return Prefs.getInt("KEY_BOARD_COLOR", -1);
    }

    public static int getBoardCoordsStyle() {
        return Prefs.getInt("KEY_BOARD_COORDS_STYLE", 0);
    }

    public static int getBoardLineColor() {
        return Prefs.getInt("KEY_BOARD_LINE_COLOR", -16777216);
    }

    /**
     * Returns the input unchanged; together with convert, this makes the instance a no-op parser
     * and a no-op long mapper.
     */
    @Override
    public String parse(String s) {
        return s;
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }

    @Override
    public long convert(long value) {
        return value;
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty TreeMap, so maps built through Gson never share state and
        // iterate their keys in natural sorted order.
        return new TreeMap<>();
    }

    @Override
    public void onActiveComplete() {}

    @Override
    public void onFetchComplete() {
        // Once a remote config fetch completes, the fetched values are activated so later reads
        // see them; onActiveComplete then needs no work.
        UMRemoteConfig.getInstance().activeFetchConfig();
    }

    /**
     * 不声明受检异常地重新抛出
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T, inferred as RuntimeException at the call site, lets a checked
        // Throwable pass the compiler. It always throws; the return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }

    /** The board's coordinate style, as the count and guess screens name it: getBoardCoordsStyle. */
    public static int getCoordsStyle() {
        return getBoardCoordsStyle();
    }

    /** The board's line colour, as the count and guess screens name it: getBoardLineColor. */
    public static int getLineColor() {
        return getBoardLineColor();
    }

    /** The file name of a game's SGF copy (getSgfExtensionName), under the name its callers use. */
    public static final String getSgfFileName(SgfGame sgf, String path) {
        return getSgfExtensionName(sgf, path);
    }

    /**
     * The engine client for the config, for callers that only hear whether the engine came up: the
     * engine's failure callback reports false to onResult.
     */
    public static gtp.AnalyserConnection createEngine(BaseActivity activity, IConfig config, Function1<? super Boolean, kotlin.Unit> onResult) {
        // The adapter ignores client, code and message and always reports false, so onResult never
        // hears true by this path; a null onResult passes a null callback, and no dispatcher is
        // built.
        return createEngine(activity, config, onResult == null ? null : (Function3) (client, code, message) -> onResult.invoke(false));
    }
}
