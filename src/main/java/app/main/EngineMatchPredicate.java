/*
 * Tests whether a list engine is the currently selected one and returns the Boolean from
 * Intrinsics.areEqual.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EngineMatchPredicate extends Lambda implements Function1 {
    public final ObjectRef<Engine> selectedEngine;

    public EngineMatchPredicate(ObjectRef<Engine> objectRef) {
        super(1);
        this.selectedEngine = objectRef;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        Engine item = (Engine) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        // The selection is read on each call rather than captured at construction, so the answer
        // follows later changes to the shared reference.
        Engine engine = this.selectedEngine.element;
        return Intrinsics.areEqual(item, engine);
    }
}
