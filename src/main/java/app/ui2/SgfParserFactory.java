/*
 * Zero-argument factory used as a lazy initializer: each invoke builds a new AnalyseCache with its
 * color set to 1. The shared INSTANCE is what HeatMapPresenter passes to LazyKt.lazy, so in that
 * use it runs once.
 */
package app.ui2;

import analyser.engine.AnalyseCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SgfParserFactory extends Lambda<AnalyseCache> implements Function0<AnalyseCache> {
    public static final SgfParserFactory INSTANCE = new SgfParserFactory(0);

    public SgfParserFactory(int arity) {
        super(arity);
    }

    @Override
    public final AnalyseCache invoke() {
        AnalyseCache analyseCache = new AnalyseCache();
        analyseCache.setColor((byte) 1);
        return analyseCache;
    }
}
