/*
 * A predicate that is true when its list holds a task with the same timestamp. reloadTasks passes
 * it to removeAll to drop local tasks that also have a shared copy.
 */
package cn.garlavik.aq.module.hawkeye;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContainsTimestampPredicate extends Lambda implements Function1 {

    public final ArrayList<HawkEyeTask> list;

    public ContainsTimestampPredicate(ArrayList<HawkEyeTask> list) {
        super(1);
        this.list = list;
    }

    @Override
    public final Object invoke(Object internalTask) {
        return Boolean.valueOf(containsTimestamp((HawkEyeTask) internalTask));
    }

    public final boolean containsTimestamp(HawkEyeTask internalTask) {
        Iterator<HawkEyeTask> it = this.list.iterator();
        HawkEyeTask next = null;
        while (it.hasNext()) {
            HawkEyeTask candidate = it.next();
            // Only timestamps are compared, so tasks with different files but equal timestamps
            // count as a match. Example: a list with timestamps {5, 9} matches a task stamped 5
            // but not one stamped 3.
            if (candidate.getTimestamp() == internalTask.getTimestamp()) {
                next = candidate;
                break;
            }
        }
        return next != null;
    }
}
