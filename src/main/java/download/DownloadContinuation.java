/*
 * Bridges DownloadListener2 callbacks to a continuation-style channel: each result goes straight
 * to resultChannel.m, while a progress pair reaches progressCallback only when resultChannel.a()
 * returns true at that moment.
 */
package download;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class DownloadContinuation implements DownloadListener2 {
    public final Function2<Long, Long, Unit> progressCallback;
    public final CancellableContinuation<DownloadResult> resultChannel;

    public DownloadContinuation(CancellableContinuationImpl continuation, Function2 progressCallback) {
        this.resultChannel = continuation;
        this.progressCallback = progressCallback;
    }

    @Override
    public final void onResult(DownloadResult downloadResult) {
        this.resultChannel.resumeWith(downloadResult);
    }

    @Override
    public final void onProgress(long downloaded, final long total) {
        if (this.resultChannel.isActive()) {
            this.progressCallback.invoke(downloaded, total);
        }
    }
}
