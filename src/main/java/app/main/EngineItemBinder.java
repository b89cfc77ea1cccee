/*
 * Configures one engine list item by installing a click handler on its ItemDefinition. The handler
 * receives the same selectedEngine reference and adapter that this binder holds, so a click writes
 * the shared selection that the other engine-list lambdas read.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.list.ItemList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.listener.ItemDefinition;

import kotlin.Unit;

public final class EngineItemBinder extends Lambda implements Function1 {
    public final ObjectRef<Engine> selectedEngine;
    public final ItemList adapter;

    public EngineItemBinder(ObjectRef<Engine> objectRef, ItemList itemList) {
        super(1);
        this.selectedEngine = objectRef;
        this.adapter = itemList;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        ItemDefinition itemDefinition = (ItemDefinition) obj;
        Intrinsics.checkNotNullParameter(itemDefinition, "$this$withItem");
        itemDefinition.onClick(new EngineSelectionHandler(this.selectedEngine, this.adapter));
        return Unit.INSTANCE;
    }
}
