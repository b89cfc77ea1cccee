/*
 * A shared zero-argument factory. Each call returns a new AnalyseCache with version 1, and
 * EngineRegistry.engineLazy uses it so that the value is built once, on first access.
 */
package cn.garlavik.aq.module.hawkeye;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import analyser.engine.AnalyseCache;

public final class EngineFactory extends Lambda implements Function0 {
    public static final EngineFactory instance = new EngineFactory(0);

    public EngineFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        AnalyseCache analyseCache = new AnalyseCache();
        analyseCache.setVersion((byte) 1);
        return analyseCache;
    }

}
