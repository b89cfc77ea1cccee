/*
 * Scheduled executor whose core pool size is twice the processor count, for example 8 threads on a
 * 4-core device; sharedPool holds what pb.i makes of WorkerPoolFactory, whose invoke builds a new
 * WorkerPool.
 */
package download;

import kotlin.LazyKt;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkerPool extends ScheduledThreadPoolExecutor {
    public static final Lazy sharedPool = LazyKt.lazy(WorkerPoolFactory.instance);

    public static final class WorkerPoolFactory extends Lambda implements Function0 {
        public static final WorkerPoolFactory instance = new WorkerPoolFactory(0);

        public WorkerPoolFactory(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke() {
            return new WorkerPool();
        }
    }

    public WorkerPool() {
        super(Runtime.getRuntime().availableProcessors() * 2);
    }
}
