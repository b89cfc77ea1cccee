/*
 * Zero-argument factory whose invoke returns a new LeelaAnalyseMoveHolder on each call; one shared
 * INSTANCE serves every caller.
 */
package app.analysis.ui;

import app.ui3.LeelaAnalyseMoveHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChartFactory extends Lambda implements Function0 {
    public static final ChartFactory INSTANCE = new ChartFactory(0);

    public ChartFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new LeelaAnalyseMoveHolder();
    }
}
