/*
 * Run on a worker thread by UpdateChecker.checkUpdate while a forced update is pending: asks the
 * Bmob update agent for the update again with the activity as context.
 */
package app.main;

import app.base.BaseActivity;

import cn.bmob.v3.update.BmobUpdateAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateCheckTask extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity activity;

    public UpdateCheckTask(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        BmobUpdateAgent.update(this.activity);
        return Unit.INSTANCE;
    }
}
