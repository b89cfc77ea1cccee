/*
 * Handles a delete request for one engine by asking for confirmation, with the engine's name in
 * the message. The removal itself is a RemoveEngineAction run through ConfirmCallback, sharing the
 * caller's changed flag, current-engine reference and list.
 */
package app.main;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.common.Engine;

import app.base.BaseActivity;
import app.list.ItemList;
import app.util3.ColorNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ConfirmEngineAction extends Lambda implements Function1 {
    public final ItemList engines;
    public final BaseActivity activity;
    public final Ref.BooleanRef changed;
    public final Ref.ObjectRef<Engine> current;

    public ConfirmEngineAction(BaseActivity activity, ItemList engines, Ref.BooleanRef changed, Ref.ObjectRef current) {
        super(1);
        this.engines = engines;
        this.activity = activity;
        this.changed = changed;
        this.current = current;
    }

    @Override
    public final Object invoke(Object engineObj) {
        Engine engine = (Engine) engineObj;
        Intrinsics.checkNotNullParameter(engine, "it");

        ItemList engines = this.engines;
        // With one engine or none, nothing happens, so this path never deletes the last engine in
        // the list.
        if (engines.size() > 1) {
            EngineDialogHelper helper = EngineDialogHelper.INSTANCE;
            RemoveEngineAction removeAction = new RemoveEngineAction(changed, current, engine, engines);
            BaseActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Nothing is removed in this method; removal is left to the confirm callback.
            BaseActivity.showTitledDialog(activity, ColorNames.getString(R.string.del_engine_confirm_message, engine.getName()), new ConfirmCallback(removeAction));
        }
        return Unit.INSTANCE;
    }
}
