/*
 * Shows a progress dialog for the weight file download when WeightFileConfig reports download
 * status 1, and otherwise does nothing. Each call makes a new instance through create and runs the
 * body straight through without suspending. The percentage comes from WeightFileConfig's current
 * progress, not from the value passed in, and the dialog that results cannot be cancelled by the
 * user.
 */
package game.startup;

import kotlin.jvm.functions.Function2;

import android.app.Dialog;

import app.main.WeightFileConfig;
import app.util2.Format;

import cn.garlavik.aq.module.game.GameActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "cn.garlavik.aq.module.game.GameActivity$startGame$4", f = "GameActivity.kt", l = {}, m = "invokeSuspend")
public final class SecondLoadingProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameActivity activity;

    public SecondLoadingProgressCoroutine(GameActivity gameActivity, Continuation<? super SecondLoadingProgressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = gameActivity;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The float unboxing only checks the type; create drops the value, so a non-number fails
        // here.
        return ((SecondLoadingProgressCoroutine) (Object) create(((Number) value).floatValue(), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SecondLoadingProgressCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Dialog dialog;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Any status other than 1 skips the dialog entirely.
        if (((Number) WeightFileConfig.downloadStatus.getValue()).intValue() == 1) {
            float progress = ((Number) WeightFileConfig.downloadProgress.getValue()).floatValue();
            GameActivity gameActivity = this.activity;
            // A fraction of 0.25 becomes 25.0, is formatted by Format.formatFloat with 2, and
            // fills the placeholder in the string resource.
            dialog = gameActivity.showProgressDialogWithMessage(gameActivity.getString(2131887149, Format.formatFloat(100 * progress, 2)), false);
            // Locking both cancel paths keeps the dialog visible until other code dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return Unit.INSTANCE;
    }
}
