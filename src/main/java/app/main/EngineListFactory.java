package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.base.BaseActivity;
import app.list.ItemList;

import app.function.Function0;

import runtime.LambdaBase;
import runtime.ObjectRef;
import runtime.ValueRef;

public final class EngineListFactory extends LambdaBase implements Function0 {
    public final BaseActivity context;
    public final ValueRef engineState;
    public final ObjectRef<Engine> selectedEngine;
    public final ItemList adapter;

    public EngineListFactory(BaseActivity baseActivity, ItemList itemList, ValueRef valueRef, ObjectRef objectRef) {
        super(0);
        this.context = baseActivity;
        this.engineState = valueRef;
        this.selectedEngine = objectRef;
        this.adapter = itemList;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        return new EngineViewHolder(new TrendSegment(this.context, this.adapter, this.engineState, this.selectedEngine), new EngineItemAction(this.context, this.adapter, this.engineState, this.selectedEngine), new EngineMatchPredicate(this.selectedEngine));
    }
}
