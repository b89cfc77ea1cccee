package about;

import android.view.View;

import cn.garlavik.aq.module.about.AboutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The About screen's back button: closes the screen. */
public class BackClickListener extends Lambda implements Function1 {
    public final AboutActivity activity;

    public BackClickListener(AboutActivity activity) {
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
