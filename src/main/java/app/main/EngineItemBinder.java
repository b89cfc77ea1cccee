package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.list.ItemList;

import app.function.Function1;

import runtime.Intrinsics;
import runtime.LambdaBase;
import runtime.ObjectRef;

import recycler.ItemDefinition;

import core.Unit;

public final class EngineItemBinder extends LambdaBase implements Function1 {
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
