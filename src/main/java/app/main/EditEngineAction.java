/*
 * Opens the engine editor for one engine and wires its result to ReplaceEngineWithEditAction,
 * sharing this action's changed flag, current-engine reference and engine list. Nothing is
 * modified here; the list and flag change only if that callback runs.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.base.BaseActivity;
import app.list.ItemList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EditEngineAction extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final Ref.BooleanRef changed;
    public final Ref.ObjectRef<Engine> current;
    public final ItemList engines;

    public EditEngineAction(BaseActivity activity, ItemList engines, Ref.BooleanRef changed, Ref.ObjectRef current) {
        super(1);
        this.activity = activity;
        this.changed = changed;
        this.current = current;
        this.engines = engines;
    }

    @Override
    public final Object invoke(Object engineObj) {
        Engine engine = (Engine) engineObj;
        Intrinsics.checkNotNullParameter(engine, "it");
        // The engine passed in is captured as the one to replace, so the editor's result lands in
        // its slot.
        EngineDialogHelper.INSTANCE.showEngineEditor(this.activity, engine, new ReplaceEngineWithEditAction(this.changed, this.current, engine, this.engines));
        return Unit.INSTANCE;
    }
}
