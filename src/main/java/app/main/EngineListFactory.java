/*
 * Builds a fresh EngineViewHolder on each call, wiring in an edit action, a confirm action and a
 * match predicate. All three share one context, adapter, engineState flag and selectedEngine
 * reference. A selection change made through one of them is therefore seen by the others and by
 * every holder this factory has produced.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.base.BaseActivity;
import app.list.ItemList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class EngineListFactory extends Lambda implements Function0 {
    public final BaseActivity context;
    public final BooleanRef engineState;
    public final ObjectRef<Engine> selectedEngine;
    public final ItemList adapter;

    public EngineListFactory(BaseActivity baseActivity, ItemList itemList, BooleanRef valueRef, ObjectRef objectRef) {
        super(0);
        this.context = baseActivity;
        this.engineState = valueRef;
        this.selectedEngine = objectRef;
        this.adapter = itemList;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        return new EngineViewHolder(new EditEngineAction(this.context, this.adapter, this.engineState, this.selectedEngine), new ConfirmEngineAction(this.context, this.adapter, this.engineState, this.selectedEngine), new EngineMatchPredicate(this.selectedEngine));
    }
}
