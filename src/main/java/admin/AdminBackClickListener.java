package admin;

import android.view.View;

import cn.garlavik.aq.module.admin.AdminActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The Admin screen's back button: closes the screen. */
public class AdminBackClickListener extends Lambda implements Function1 {
    public final AdminActivity activity;

    public AdminBackClickListener(AdminActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        activity.finish();
        return Unit.INSTANCE;
    }
}
