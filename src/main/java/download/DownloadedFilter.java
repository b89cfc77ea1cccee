/*
 * Predicate used when purging the manager's job list. Given a DownloadJob, it returns whether the
 * job's downloadable reports its file as already downloaded.
 */
package download;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadedFilter extends Lambda implements Function1 {
    public static final DownloadedFilter INSTANCE = new DownloadedFilter(1);

    public DownloadedFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Downloadable downloadable = ((DownloadJob) obj).downloadable;
        return downloadable.isDownloaded();
    }
}
