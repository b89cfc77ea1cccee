/*
 * Deferred action that, when invoked, launches a RedeemCdkeyCoroutine in the activity's scope with
 * the code, the flag and both callbacks, and returns Unit without waiting for it. The outcome
 * reaches callers only through the callbacks the coroutine receives.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartSyncTask extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final Function0<Unit> onFailure;
    public final Function0<Unit> onSuccess;
    public final boolean flag;
    public final String code;

    /**
     * The first Function0 argument is stored as onSuccess and the second as onFailure, and they
     * reach the coroutine in that order.
     */
    public StartSyncTask(BaseActivity baseActivity, String str, boolean z, Function0<Unit> function0, Function0<Unit> function02) {
        super(0);
        this.activity = baseActivity;
        this.code = str;
        this.flag = z;
        this.onSuccess = function0;
        this.onFailure = function02;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        BuildersKt.launch(baseActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RedeemCdkeyCoroutine(this.code, this.flag, this.onSuccess, this.onFailure, null));
        return Unit.INSTANCE;
    }
}
