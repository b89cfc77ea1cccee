/*
 * Callback that adds an engine to the shared engine list and makes it the current one, always
 * setting the shared changed flag.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.list.ItemList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class AddEngineAction extends Lambda implements Function1 {
    public final Ref.ObjectRef<Engine> current;
    public final Ref.BooleanRef changed;
    public final ItemList engines;

    public AddEngineAction(ItemList engines, Ref.BooleanRef changed, Ref.ObjectRef current) {
        super(1);
        this.changed = changed;
        this.current = current;
        this.engines = engines;
    }

    @Override
    public final Object invoke(Object engineObj) {
        Engine it = (Engine) engineObj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.changed.element = true;
        Object previous = this.current.element;
        // When the engine differs from the current one, it becomes current and the engine it
        // displaced is handed to moveToFront; when they are equal, only the add below happens.
        if (!Intrinsics.areEqual(previous, it)) {
            previous = this.current.element;
            this.current.element = it;
            this.engines.moveToFront((Engine) previous);
        }

        this.engines.add(it);
        return Unit.INSTANCE;
    }
}
