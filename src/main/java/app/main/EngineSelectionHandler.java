/*
 * Click handler that makes the clicked engine the current selection in the shared reference and
 * then passes both the old and the new selection to the adapter.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.list.ItemList;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.facade.GameFacade;

import kotlin.Unit;

public final class EngineSelectionHandler extends Lambda implements Function3 {
    public final ObjectRef<Engine> selectedEngine;
    public final ItemList adapter;

    public EngineSelectionHandler(ObjectRef<Engine> objectRef, ItemList itemList) {
        super(3);
        this.selectedEngine = objectRef;
        this.adapter = itemList;
    }

    @Override // app.function.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GameFacade clickScope = (GameFacade) obj;
        ((Number) obj2).intValue();
        Engine engine = (Engine) obj3;
        Intrinsics.checkNotNullParameter(clickScope, "$this$onClick");
        Intrinsics.checkNotNullParameter(engine, "item");
        ObjectRef<Engine> objectRef = this.selectedEngine;
        // The previous value is kept before it is overwritten because both it and the new engine
        // go to moveToFront, the old one first and then the new one.
        Engine engine2 = objectRef.element;
        objectRef.element = engine;
        this.adapter.moveToFront(engine2);
        this.adapter.moveToFront(objectRef.element);
        return Unit.INSTANCE;
    }
}
