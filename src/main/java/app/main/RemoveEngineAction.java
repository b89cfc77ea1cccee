/*
 * Run once the user confirms deleting an engine (ConfirmEngineAction): takes the engine out of the
 * shared list and sets the changed flag. When the removed engine was the current one, the first
 * engine left in the list becomes current.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.list.ItemList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RemoveEngineAction extends Lambda implements Function0 {
    public final Ref.BooleanRef changed;
    public final Ref.ObjectRef<Engine> current;
    public final Engine engine;
    public final ItemList engines;

    public RemoveEngineAction(Ref.BooleanRef changed, Ref.ObjectRef<Engine> current, Engine engine, ItemList engines) {
        super(0);
        this.changed = changed;
        this.current = current;
        this.engine = engine;
        this.engines = engines;
    }

    @Override
    public final Object invoke() {
        this.changed.element = true;
        this.engines.remove(this.engine);
        if (Intrinsics.areEqual(this.current.element, this.engine)) {
            this.current.element = (Engine) this.engines.get(0);
            // its row shows the mark of the chosen engine
            this.engines.moveToFront(this.current.element);
        }
        return Unit.INSTANCE;
    }
}
