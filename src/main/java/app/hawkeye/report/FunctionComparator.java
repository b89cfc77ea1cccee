/*
 * Adapts a two-argument function into a Comparator: each comparison calls compareFn with both
 * objects and returns the Number it yields as an int.
 */
package app.hawkeye.report;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final Function2 compareFn;

    public FunctionComparator(MoveOrderComparator compareFn) {
        this.compareFn = compareFn;
    }

    @Override
    public final int compare(Object arg1, Object arg2) {
        Function2 compareFn = this.compareFn;
        Intrinsics.checkNotNullParameter(compareFn, "$tmp0");
        return ((Number) compareFn.invoke(arg1, arg2)).intValue();
    }
}
