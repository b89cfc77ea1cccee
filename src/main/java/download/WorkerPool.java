/*
 * Scheduled executor whose core pool size is twice the processor count, for example 8 threads on a
 * 4-core device; sharedPool holds what pb.i makes of WorkerPoolFactory, whose invoke builds a new
 * WorkerPool.
 */
package download;

import com.google.android.gms.internal.ads.pb;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import K6.a_2;
import L6.k_2;
import x6.h_2;

public final class WorkerPool extends ScheduledThreadPoolExecutor {
    public static final h_2 sharedPool = pb.i(WorkerPoolFactory.instance);

    public static final class WorkerPoolFactory extends k_2 implements a_2 {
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
