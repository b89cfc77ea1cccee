package app.hawkeye.report;

import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;

import com.google.android.gms.internal.ads.qb;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class ImportFileCallback extends Lambda implements Function1 {
    public final HawkEyeTasksActivity activity;

    public ImportFileCallback(HawkEyeTasksActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        File file = (File) p1;
        Intrinsics.checkNotNullParameter(file, "it");
        // The import runs off the main thread
        Z6.c_2 defaultScheduler = T6.L.a;
        Z6.b_2 ioScheduler = Z6.b_2.c;
        HawkEyeTasksActivity activity = this.activity;
        qb.j(activity, ioScheduler, new SgfImportCoroutine(file, activity, null), 2);
        return Unit.INSTANCE;
    }
}
