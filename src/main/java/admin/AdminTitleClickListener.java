package admin;

import android.view.View;

import cn.garlavik.aq.module.admin.AdminActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The Admin screen's title: closes the screen, as the back button does. */
public final class AdminTitleClickListener extends Lambda implements Function1 {
    public final AdminActivity activity;

    public AdminTitleClickListener(AdminActivity activity) {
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
