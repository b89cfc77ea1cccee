/*
 * Bridges DownloadListener2 callbacks to a continuation-style channel: each result goes straight
 * to resultChannel.m, while a progress pair reaches progressCallback only when resultChannel.a()
 * returns true at that moment.
 */
package download;

import K6.p_2;
import T6.f_2;
import T6.g_2;
import x6.l_2;

public final class DownloadContinuation implements DownloadListener2 {
    public final p_2<Long, Long, l_2> progressCallback;
    public final f_2<DownloadResult> resultChannel;

    public DownloadContinuation(g_2 continuation, p_2 progressCallback) {
        this.resultChannel = continuation;
        this.progressCallback = progressCallback;
    }

    @Override
    public final void onResult(DownloadResult downloadResult) {
        this.resultChannel.m(downloadResult);
    }

    @Override
    public final void onProgress(long downloaded, final long total) {
        if (this.resultChannel.a()) {
            this.progressCallback.d(downloaded, total);
        }
    }
}
