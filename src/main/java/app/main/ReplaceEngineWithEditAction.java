/*
 * Callback that receives the result of the engine editor and puts it in place of the engine being
 * edited, which EditEngineAction fixes at construction.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.list.ItemList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ReplaceEngineWithEditAction extends Lambda implements Function1 {
    public final Ref.BooleanRef changed;
    public final Ref.ObjectRef<Engine> current;
    public final Engine oldEngine;
    public final ItemList engines;

    public ReplaceEngineWithEditAction(Ref.BooleanRef changed, Ref.ObjectRef<Engine> current, Engine oldEngine, ItemList engines) {
        super(1);
        this.changed = changed;
        this.current = current;
        this.oldEngine = oldEngine;
        this.engines = engines;
    }

    @Override
    public final Object invoke(Object engineObj) {
        Engine newEngine = (Engine) engineObj;
        Intrinsics.checkNotNullParameter(newEngine, "newEngine");
        this.changed.element = true;
        Object previous = this.current.element;
        // The new engine becomes current in both branches; the old current engine reaches
        // moveToFront only when it was not the one being edited.
        if (!Intrinsics.areEqual(previous, this.oldEngine)) {
            previous = this.current.element;
            this.current.element = newEngine;
            this.engines.moveToFront((Engine) previous);
        } else {
            this.current.element = newEngine;
        }

        // The index lookup follows moveToFront, so it sees any reordering that call made.
        int index = this.engines.indexOf(this.oldEngine);
        this.engines.set(index, newEngine);
        return Unit.INSTANCE;
    }

}
