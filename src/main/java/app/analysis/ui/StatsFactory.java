/*
 * Zero-argument factory whose invoke returns a new MoveSuggestionHolder on each call;
 * SetupFunction passes the shared INSTANCE to ViewHolderCreator for suggestion rows.
 */
package app.analysis.ui;

import app.ui3.MoveSuggestionHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatsFactory extends Lambda implements Function0 {
    public static final StatsFactory INSTANCE = new StatsFactory(0);

    public StatsFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new MoveSuggestionHolder();
    }
}
