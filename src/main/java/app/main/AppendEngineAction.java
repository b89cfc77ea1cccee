/*
 * Function1 callback that appends an engine to the shared engine list and makes it current, always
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

public final class AppendEngineAction extends Lambda implements Function1 {
    public final Ref.ObjectRef<Engine> current;
    public final Ref.BooleanRef changed;
    public final ItemList engines;

    public AppendEngineAction(ItemList engines, Ref.BooleanRef changed, Ref.ObjectRef current) {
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
        // The current engine goes to moveToFront only when it differs by equals from the new one;
        // passing the current engine again just calls add below.
        if (!Intrinsics.areEqual(previous, it)) {
            previous = this.current.element;
            this.current.element = it;
            this.engines.moveToFront((Engine) previous);
        }

        this.engines.add(it);
        return Unit.INSTANCE;
    }
}
