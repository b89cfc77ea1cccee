/*
 * Persists a HawkEyeTask as JSON from a coroutine. The task is serialized with the manager's Gson
 * and passed, together with a file named after its timestamp, to FilesKt.writeText. A second copy goes to
 * another directory when isReadMediaImagesGranted reports permission. All of this runs under the
 * manager's lock and never suspends, so the coroutine finishes in one step.
 */
package app.hawkeye.report;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import cn.garlavik.aq.module.hawkeye.HawkEyeTaskStore;

import java.io.File;

import app.main.StorageDirs;
import ui.permission.PermissionUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.garlavik.aq.module.hawkeye.HawkEyeTasksManager$attach$7$2$3", f = "HawkEyeTasksManager.kt", l = {}, m = "invokeSuspend")
public final class SaveTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HawkEyeTask task;

    public SaveTaskCoroutine(HawkEyeTask hawkEyeTask, Continuation<? super SaveTaskCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.task = hawkEyeTask;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh coroutine through create and runs its body immediately; the
        // scope argument is only cast.
        return ((SaveTaskCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveTaskCoroutine(this.task, (Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the incoming result is rethrown before any saving starts.
        ResultKt.throwOnFailure(obj);
        HawkEyeTaskStore hawkEyeTasksManager = HawkEyeTaskStore.instance;
        HawkEyeTask hawkEyeTask = this.task;
        // Locking on the manager instance serializes this save with any other code that
        // synchronizes on the same object.
        synchronized (hawkEyeTasksManager) {
            Intrinsics.checkNotNullParameter(hawkEyeTask, "task");
            String json = HawkEyeTaskStore.gson.toJson(hawkEyeTask);
            // The timestamp is the file name, so two tasks with the same timestamp map to the same
            // name in each directory.
            String timestamp = String.valueOf(hawkEyeTask.getTimestamp());
            File file = new File(StorageDirs.directoryFor(-11), timestamp);
            Intrinsics.checkNotNull(json);
            kotlin.io.FilesKt.writeText(file, json, kotlin.text.Charsets.UTF_8);
            AhQGoApplication ahQGoApplication = AhQGoApplication.instance;
            // A second copy is written only when the permission check passes.
            if (PermissionUtilsKt.isReadMediaImagesGranted(AhQGoApplication.ContextHolder.getContext())) {
                // The second copy reuses the same name and the same JSON string, so both copies
                // hold identical content.
                kotlin.io.FilesKt.writeText(new File(StorageDirs.directoryFor(12), timestamp), json, kotlin.text.Charsets.UTF_8);
            }
        }
        return Unit.INSTANCE;
    }
}
