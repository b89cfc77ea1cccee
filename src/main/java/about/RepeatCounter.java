package about;

import android.content.Intent;
import android.view.View;

import cn.garlavik.aq.module.admin.AdminActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A burst of taps on the About screen's name (extensions.MultiClickRunnable hands on the view and
 * the taps counted): five or more open the Admin screen, which closes itself unless the remote
 * config's ADMIN flag is "true".
 */
public final class RepeatCounter extends Lambda implements Function2 {
    public RepeatCounter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object view, Object count) {
        Intrinsics.checkNotNullParameter((View) view, "$this$multiClick");
        if (((Number) count).intValue() >= 5) {
            ((View) view).getContext().startActivity(new Intent(((View) view).getContext(), AdminActivity.class));
        }
        return Unit.INSTANCE;
    }
}
