package app.boardsettings;

import cn.garlavik.aq.core.analyser.AnalyseMove;

import java.util.Comparator;

public final class AnalyseMoveOrderComparator<T> implements Comparator {

    @Override
    public final int compare(final Object o, final Object o2) {
        return com.google.android.gms.internal.ads.b0_2.c(((AnalyseMove)o).mOrder, ((AnalyseMove)o2).mOrder);
    }
}
