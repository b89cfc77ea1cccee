/*
 * Deferred action that launches a SubmitRegistrationCoroutine in the activity's scope with the
 * entered code, the four-string reporter and onDone, and returns Unit at once. Results arrive only
 * through those callbacks.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import cn.garlavik.aq.module.settings.SettingsActivity;


import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class SubmitRegistrationAction extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final String code;
    public final Function4<String, String, String, String, Unit> reporter;
    public final Function0<Unit> onDone;

    /**
     * Requires a SettingsActivity, which is stored as a BaseActivity because the launch only needs
     * it as a scope. The reporter is the same UserInfoViews type that RegistrationReporter feeds.
     */
    public SubmitRegistrationAction(SettingsActivity settingsActivity, String str, UserInfoViews userInfoViews, Function0 function0) {
        super(0);
        this.activity = settingsActivity;
        this.code = str;
        this.reporter = userInfoViews;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        BuildersKt.launch(baseActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitRegistrationCoroutine(this.code, this.reporter, this.onDone, null));
        return Unit.INSTANCE;
    }
}
