/*
 * Handles an engine choice, using Ref holders shared with the code that created it so that code
 * sees the updated flag and selection. changed is set to true on every call, even when the same
 * engine is chosen again.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.list.ItemList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EngineSelectionHandler2 extends Lambda implements Function1 {
    public final Ref.BooleanRef changed;
    public final Ref.ObjectRef<Engine> selected;
    public final ItemList engines;

    public EngineSelectionHandler2(ItemList itemList, Ref.BooleanRef booleanRef, Ref.ObjectRef objectRef) {
        super(1);
        this.changed = booleanRef;
        this.selected = objectRef;
        this.engines = itemList;
    }

    @Override
    public final Object invoke(Object obj) {
        Engine engine2 = (Engine) obj;
        this.changed.element = true;
        // When the choice differs, e.g. selected A and B is chosen, selected becomes B and the
        // previous engine A goes to engines.moveToFront; in either case the chosen engine is then
        // added to engines.
        if (!Intrinsics.areEqual(this.selected.element, engine2)) {
            Engine engine3 = this.selected.element;
            this.selected.element = engine2;
            this.engines.moveToFront(engine3);
        }
        this.engines.add(engine2);
        return Unit.INSTANCE;
    }
}
