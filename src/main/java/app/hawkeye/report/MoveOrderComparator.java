/*
 * A single shared two-argument function that orders analysed moves by ascending mOrder, rank 1
 * before rank 3; the report loader wraps INSTANCE in FunctionComparator to sort each position's
 * moves.
 */
package app.hawkeye.report;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import cn.garlavik.aq.core.analyser.AnalyseMove;

public final class MoveOrderComparator extends Lambda implements Function2 {
    public static final MoveOrderComparator INSTANCE = new MoveOrderComparator(2);

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        AnalyseMove analyseMove = (AnalyseMove) arg1;
        AnalyseMove analyseMove2 = (AnalyseMove) arg2;
        return Intrinsics.compare(analyseMove.mOrder, analyseMove2.mOrder);
    }

    public MoveOrderComparator(int arity) {
        super(arity);
    }
}
