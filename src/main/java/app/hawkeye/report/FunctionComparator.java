package app.hawkeye.report;

import K6.Function2;
import L6.Intrinsics;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final Function2 compareFn;

    public FunctionComparator(MoveOrderComparator compareFn) {
        this.compareFn = compareFn;
    }

    @Override
    public final int compare(Object arg1, Object arg2) {
        Function2 compareFn = this.compareFn;
        Intrinsics.f(compareFn, "$tmp0");
        return ((Number) compareFn.d(arg1, arg2)).intValue();
    }
}
