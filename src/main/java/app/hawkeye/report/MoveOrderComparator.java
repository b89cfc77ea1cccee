package app.hawkeye.report;

import K6.Function2;
import L6.Intrinsics;
import L6.Lambda;
import cn.garlavik.aq.core.analyser.AnalyseMove;

public final class MoveOrderComparator extends Lambda implements Function2 {
    public static final MoveOrderComparator INSTANCE = new MoveOrderComparator(2);

    @Override
    public final Object d(Object arg1, Object arg2) {
        AnalyseMove analyseMove = (AnalyseMove) arg1;
        AnalyseMove analyseMove2 = (AnalyseMove) arg2;
        return Intrinsics.g(analyseMove.mOrder, analyseMove2.mOrder);
    }

    public MoveOrderComparator(int arity) {
        super(arity);
    }
}
