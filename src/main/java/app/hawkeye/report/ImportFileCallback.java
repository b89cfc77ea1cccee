/*
 * Receives the file chosen in the picker and launches a coroutine in the activity's scope that
 * imports it as an SGF record. The call returns Unit at once while the import goes on in the
 * background.
 */
package app.hawkeye.report;

import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class ImportFileCallback extends Lambda implements Function1 {
    public final HawkEyeTasksActivity activity;

    public ImportFileCallback(HawkEyeTasksActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        File file = (File) p1;
        Intrinsics.checkNotNullParameter(file, "it");
        // The import runs off the main thread
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher ioScheduler = kotlinx.coroutines.Dispatchers.getIO();
        HawkEyeTasksActivity activity = this.activity;
        // The activity is passed as the CoroutineScope, and the IO dispatcher suits the blocking
        // file reads and writes in SgfImportCoroutine. The null continuation is acceptable because
        // launch builds the running instance through create.
        BuildersKt.launch(activity, ioScheduler, CoroutineStart.DEFAULT, new SgfImportCoroutine(file, activity, null));
        return Unit.INSTANCE;
    }
}
