/*
 * Maps an integer state to progress dialog updates in the same way as the first start-game
 * callback, but it uses its own string resources. Each invoke creates a new instance whose state
 * is copied from the value, then runs the body immediately without suspending. States 1, 3 and 4
 * act, and every other value does nothing.
 */
package game.startup;

import kotlin.jvm.functions.Function2;

import android.app.Dialog;

import app.base.BaseActivity;
import app.util3.ToastUtil;

import cn.garlavik.aq.module.game.GameActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "cn.garlavik.aq.module.game.GameActivity$startGame$3", f = "GameActivity.kt", l = {}, m = "invokeSuspend")
public final class StartGameStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Filled in by create; an instance built directly by the constructor has state 0, which is a
    // no-op.
    public int state;
    public final GameActivity activity;

    public StartGameStateCoroutine(GameActivity gameActivity, Continuation<? super StartGameStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = gameActivity;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a Number; anything else throws ClassCastException.
        return ((StartGameStateCoroutine) (Object) create(((Number) value).intValue(), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        StartGameStateCoroutine coroutine = new StartGameStateCoroutine(this.activity, (Continuation) continuation);
        coroutine.state = ((Number) value).intValue();
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Dialog dialog;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // States other than 1, 3 and 4, such as 2, reach the return with no UI change.
        int currentState = this.state;
        GameActivity gameActivity = this.activity;
        // 1 shows a progress dialog, 3 dismisses it, 4 shows a toast and dismisses it.
        if (currentState == 1) {
            dialog = gameActivity.showProgressDialogWithResId(2131887148);
            // Back and outside taps are disabled so only state 3 or 4 can close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else if (currentState == 3) {
            gameActivity.dismissProgressDialog();
        } else if (currentState == 4) {
            // Shows the toast before dismissing, so the message survives the dialog closing.
            ToastUtil.showToast((BaseActivity) gameActivity, 2131887147);
            gameActivity.dismissProgressDialog();
        }
        return Unit.INSTANCE;
    }
}
