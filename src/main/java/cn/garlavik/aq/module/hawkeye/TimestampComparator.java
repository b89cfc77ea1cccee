/*
 * Comparator that reloadTasks passes to sortWith; both arguments must be HawkEyeTask or the casts
 * throw.
 */
package cn.garlavik.aq.module.hawkeye;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Newest task first
public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped: timestamps 100 and 200 order 200 before 100.
        return ComparisonsKt.compareValues(((HawkEyeTask) second).getTimestamp(), ((HawkEyeTask) first).getTimestamp());
    }
}
