/*
 * Orders MoveSuggestion objects by ascending moveNumber, so the report's suggestion list reads in
 * game order.
 */
package app.hawkeye.report;

import kotlin.comparisons.ComparisonsKt;

import app.model.MoveSuggestion;

import java.util.Comparator;

public final class ScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return ComparisonsKt.compareValues(((MoveSuggestion) object).moveNumber, ((MoveSuggestion) object2).moveNumber);
    }
}
