/*
 * Deferred action that, when invoked, launches a BindToIdCoroutine in the activity's coroutine
 * scope. It passes on the captured title, content, action label and the two callbacks, so every
 * invoke starts a new coroutine with the same arguments.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchJobAction extends Lambda implements Function0 {
    public final Function0<Unit> positiveAction;
    public final Function0<Unit> negativeAction;
    public final BaseActivity activity;
    public final String title;
    public final String content;
    public final String actionLabel;

    @Override
    public final Object invoke() {
        // The trailing null is the coroutine's completion; launch supplies the real one.
        BindToIdCoroutine coroutine = new BindToIdCoroutine(title, content, actionLabel, positiveAction, negativeAction, null);
        BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }

    /**
     * The arguments are title, content, action label, then the positive and negative callbacks, in
     * that order.
     */
    public LaunchJobAction(BaseActivity baseActivity, String str, String str2, String str3, Function0<Unit> function0, Function0<Unit> function1) {
        super(0);
        this.activity = baseActivity;
        this.title = str;
        this.content = str2;
        this.actionLabel = str3;
        this.positiveAction = function0;
        this.negativeAction = function1;
    }
}
