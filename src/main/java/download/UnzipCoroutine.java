/*
 * A suspend block that unzips a downloaded archive. It returns true only when a file exists at the
 * downloadable's path and FileUtils.unzipTo, given that path and the downloadable's key, reports
 * success; otherwise it returns false. It never suspends, so the first invokeSuspend call yields
 * the whole result.
 */
package download;

import app.io.FileUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UnzipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ZipDownloadable downloadable;

    /**
     * @param continuation the callback to be invoked on completion
     */
    public UnzipCoroutine(ZipDownloadable zipDownloadable, Continuation continuation) {
        super(2, continuation);
        this.downloadable = zipDownloadable;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs it at once.
        return ((UnzipCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnzipCoroutine(this.downloadable, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before any work starts.
        ResultKt.throwOnFailure(obj);

        boolean unzipped = false;
        if (FileUtils.fileExists(this.downloadable.getFilePath())) {
            unzipped = FileUtils.unzipTo(this.downloadable.getFilePath(), this.downloadable.key);
        }

        return Boolean.valueOf(unzipped);
    }
}
