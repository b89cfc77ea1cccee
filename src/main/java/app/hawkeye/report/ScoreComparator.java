package app.hawkeye.report;

import com.google.android.gms.internal.ads.b0_2;

import suggestion.MoveSuggestion;

import java.util.Comparator;

public final class ScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        return b0_2.c(((MoveSuggestion) object).moveNumber, ((MoveSuggestion) object2).moveNumber);
    }
}
