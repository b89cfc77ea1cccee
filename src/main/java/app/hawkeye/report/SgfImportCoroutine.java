/*
 * Body of the background import launched by ImportFileCallback. It detects the picked file's
 * encoding, parses it as an SGF game and writes the game to a new file. It then posts a
 * ShowSavedRecordRunnable to the UI thread so the new task joins the list. Any exception is
 * printed and reported through an error runnable on the UI thread instead. The body never
 * suspends, so invokeSuspend runs once from start to end.
 */
package app.hawkeye.report;

import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import app.io.FileUtils;
import app.main.StorageDirs;
import app.util2.BoardUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sgf.SgfFiles;
import sgf.SgfGame;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Copies a picked SGF file into the record directory and adds it as a new task.
 */
@DebugMetadata(c = "cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity$initView$3$1$1$1", f = "HawkEyeTasksActivity.kt", l = {}, m = "invokeSuspend")
public final class SgfImportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final HawkEyeTasksActivity activity;

    public SgfImportCoroutine(File file, HawkEyeTasksActivity activity, Continuation<? super SgfImportCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Calling the lambda as a function builds a fresh instance bound to the given continuation
        // through create and runs its body straight away with Unit as the resume value.
        return ((SgfImportCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SgfImportCoroutine(file, activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        File file = this.file;
        HawkEyeTasksActivity hawkEyeTasksActivity = activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown before any file work starts.
        ResultKt.throwOnFailure(o);
        try {
            String encoding = FileUtils.detectEncoding(file);
            // The detected encoding is handed to the parser so the file's bytes decode correctly.
            // When parsing returns null, nothing is saved and no error is shown.
            SgfGame read = SgfFiles.parseStream(new BufferedInputStream(new FileInputStream(file)), encoding);
            if (read != null) {
                // One millisecond value is used for both the file name and the saved task, which
                // keeps the two linked.
                long currentTimeMillis = System.currentTimeMillis();
                StringBuilder sb = new StringBuilder();
                sb.append(StorageDirs.directoryFor(6));
                sb.append(BoardUtils.getSgfExtensionName(read, file.getPath()));
                sb.append('_');
                sb.append(currentTimeMillis);
                sb.append(".sgf");
                // The path is built by plain concatenation: directory string, game-derived name,
                // underscore, time and ".sgf". For example, a name "game" at time 1000 adds
                // "game_1000.sgf" directly after the directory string.
                File file2 = new File(sb.toString());
                SgfFiles.writeToFile(read, file2);
                hawkEyeTasksActivity.runOnUiThread(new ShowSavedRecordRunnable(hawkEyeTasksActivity, file2, currentTimeMillis));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors from detecting, parsing or writing all land here, so a partly failed import
            // is reported rather than crashing the background job.
            hawkEyeTasksActivity.runOnUiThread(new callbacks.ImportErrorRunnable(hawkEyeTasksActivity, 4, file));
        }
        return Unit.INSTANCE;
    }
}
