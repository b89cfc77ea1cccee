/*
 * Callback for an engine edit: it puts the edited engine into the shared list at the slot of the
 * original, makes the edited engine current and sets the shared changed flag.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.list.ItemList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ReplaceEngineAction extends Lambda implements Function2 {
    public final Ref.ObjectRef<Engine> current;
    public final Ref.BooleanRef changed;
    public final ItemList engines;

    public ReplaceEngineAction(ItemList engines, Ref.BooleanRef changed, Ref.ObjectRef current) {
        super(2);
        this.changed = changed;
        this.current = current;
        this.engines = engines;
    }

    @Override
    public final Object invoke(Object editObj, Object editedObj) {
        Engine editEngine = (Engine) editObj;
        Engine editedEngine = (Engine) editedObj;
        Intrinsics.checkNotNullParameter(editEngine, "editEngine");
        Intrinsics.checkNotNullParameter(editedEngine, "editedEngine");
        this.changed.element = true;
        Object previous = this.current.element;
        // Either way the edited engine becomes current; the displaced current engine is passed to
        // moveToFront only when the original was not current.
        if (!Intrinsics.areEqual(previous, editEngine)) {
            previous = this.current.element;
            this.current.element = editedEngine;
            this.engines.moveToFront((Engine) previous);
        } else {
            this.current.element = editedEngine;
        }
        // Looked up after moveToFront, so the index reflects any reordering that call made.
        int index = this.engines.indexOf(editEngine);
        this.engines.set(index, editedEngine);
        return Unit.INSTANCE;
    }

}
