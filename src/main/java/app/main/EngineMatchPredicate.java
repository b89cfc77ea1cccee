package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.function.Function1;

import runtime.Intrinsics;
import runtime.LambdaBase;
import runtime.ObjectRef;

public final class EngineMatchPredicate extends LambdaBase implements Function1 {
    public final ObjectRef<Engine> selectedEngine;

    public EngineMatchPredicate(ObjectRef<Engine> objectRef) {
        super(1);
        this.selectedEngine = objectRef;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        Engine item = (Engine) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        Engine engine = this.selectedEngine.element;
        return Intrinsics.areEqual(item, engine);
    }
}
