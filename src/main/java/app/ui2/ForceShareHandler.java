/*
 * No-argument callback that starts ForceShareAction as a coroutine in the owner's activity, which
 * serves as the coroutine scope, and returns at once without waiting for it. The owner and the
 * check box are handed to the action. EmptyCoroutineContext adds nothing to the scope's own
 * context, so the scope's dispatcher and job apply.
 */
package app.ui2;

import android.widget.CheckBox;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ForceShareHandler extends Lambda implements Function0 {
    public final GameMenuBarSegment owner;
    public final CheckBox checkBox;

    public ForceShareHandler(GameMenuBarSegment gameMenuBarSegment, CheckBox checkBox) {
        super(0);
        this.owner = gameMenuBarSegment;
        this.checkBox = checkBox;
    }

    @Override
    public final Object invoke() {
        GameMenuBarSegment gameMenuBarSegment = this.owner;
        BaseActivity activity = gameMenuBarSegment.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1002543889(...)");
        BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForceShareAction(gameMenuBarSegment, this.checkBox, null));
        return Unit.INSTANCE;
    }
}
