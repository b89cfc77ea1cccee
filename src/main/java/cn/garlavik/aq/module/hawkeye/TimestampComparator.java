package cn.garlavik.aq.module.hawkeye;

import com.google.android.gms.internal.ads.b0_2;

import java.util.Comparator;

// Newest task first
public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return b0_2.c(((HawkEyeTask) second).getTimestamp(), ((HawkEyeTask) first).getTimestamp());
    }
}
