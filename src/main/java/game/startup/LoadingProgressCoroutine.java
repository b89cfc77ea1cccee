/*
 * A two-argument suspend callback that shows a download progress dialog when StoragePaths reports
 * selected engine index 1. Each call builds a fresh instance through create and runs its body at
 * once without suspending. The body reads the current progress from StoragePaths rather than from
 * the incoming value, formats it as a percentage into a string resource, and locks the dialog
 * against dismissal.
 */
package game.startup;

import kotlin.jvm.functions.Function2;

import android.app.Dialog;

import app.main.StoragePaths;
import app.util2.Format;

import cn.garlavik.aq.module.game.GameActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "cn.garlavik.aq.module.game.GameActivity$startGame$2", f = "GameActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadingProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameActivity activity;

    public LoadingProgressCoroutine(GameActivity gameActivity, Continuation<? super LoadingProgressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = gameActivity;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is unboxed as a float only to fit the call, and create ignores it. A
        // non-number value fails the cast here.
        return ((LoadingProgressCoroutine) (Object) create(((Number) value).floatValue(), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadingProgressCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Dialog dialog;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Any index other than 1 leaves the UI unchanged.
        if (((Number) StoragePaths.selectedEngineIndex.getValue()).intValue() == 1) {
            float progress = ((Number) StoragePaths.downloadProgress.getValue()).floatValue();
            GameActivity gameActivity = this.activity;
            // Progress is treated as a fraction: 0.4567 becomes 45.67 before it passes through
            // Format.formatFloat with 2. The call returns the dialog so it can be locked below.
            dialog = gameActivity.showProgressDialogWithMessage(gameActivity.getString(2131886999, Format.formatFloat(100 * progress, 2)), false);
            // Both calls stop the user from closing the dialog with back or an outside tap while
            // the download continues.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return Unit.INSTANCE;
    }
}
