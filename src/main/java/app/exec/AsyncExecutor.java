package app.exec;

import com.ifmvo.togetherad.core.custom.native_.imageloader.DefaultImageLoader;

import java.util.concurrent.Executor;

/**
 * Adapts Executor by passing each submitted runnable unchanged to DefaultImageLoader.Async.a.
 */
public final class AsyncExecutor implements Executor {
    public final void execute(Runnable runnable) {
        DefaultImageLoader.Async.a(runnable);
    }
}
