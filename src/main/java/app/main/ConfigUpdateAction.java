/*
 * Runs the same decision as the list callback, but against whatever configs the shared list
 * already holds, with no fetch and no cache write. If NEED_UPDATE reads exactly "true", the update
 * dialog is shown. Otherwise the config-load coroutine is launched in the activity's scope, with
 * onDone passed on to it.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.base.BaseActivity;
import cn.garlavik.aq.module.common.ABConfig;
import kotlin.Unit;

import java.util.Iterator;

public final class ConfigUpdateAction extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final Function0<Unit> onDone;

    public ConfigUpdateAction(BaseActivity baseActivity, Function0<Unit> function0) {
        super(0);
        this.activity = baseActivity;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        Iterator<ABConfig> it = DeviceConfigHelper.configs.iterator();
        while (it.hasNext()) {
            ABConfig next = it.next();
            Intrinsics.checkNotNullParameter(next.toString(), "msg");
        }
        // Only an exact "true" blocks loading. Any other value, or none at all, proceeds to the
        // coroutine.
        if (Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("NEED_UPDATE"), "true")) {
            DeviceConfigHelper.showDialog(this.activity);
        } else {
            BuildersKt.launch(this.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigLoadCoroutine(this.activity, this.onDone, null));
        }
        return Unit.INSTANCE;
    }
}
