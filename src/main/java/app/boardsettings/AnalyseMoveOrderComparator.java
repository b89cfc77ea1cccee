/*
 * Orders analysed moves by their mOrder value, smallest first, using Kotlin's null-aware
 * compareValues.
 */
package app.boardsettings;

import cn.garlavik.aq.core.analyser.AnalyseMove;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class AnalyseMoveOrderComparator<T> implements Comparator {

    @Override
    public final int compare(final Object o, final Object o2) {
        // Either cast throws if an item is not an AnalyseMove.
        return ComparisonsKt.compareValues(((AnalyseMove)o).mOrder, ((AnalyseMove)o2).mOrder);
    }
}
