package app.main;

import K6.Function0;
import L6.Intrinsics;
import L6.Lambda;
import app.base.BaseActivity;
import cn.garlavik.aq.module.common.ABConfig;
import com.google.android.gms.internal.ads.qb;
import x6.Unit;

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
        if (Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("NEED_UPDATE"), "true")) {
            DeviceConfigHelper.showDialog(this.activity);
        } else {
            qb.j(this.activity, null, new ConfigLoadCoroutine(this.activity, this.onDone, null), 3);
        }
        return Unit.INSTANCE;
    }
}
