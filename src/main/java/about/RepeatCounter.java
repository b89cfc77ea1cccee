package about;

import android.view.View;
import android.widget.Toast;

import app.util3.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A burst of taps on the About screen's name (extensions.MultiClickRunnable hands on the view and
 * the taps counted): five or more show the build's channel and version code.
 */
public final class RepeatCounter extends Lambda implements Function2 {
    public RepeatCounter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object view, Object count) {
        Intrinsics.checkNotNullParameter((View) view, "$this$multiClick");
        if (((Number) count).intValue() >= 5) {
            Toast.makeText(((View) view).getContext(), AppInfo.getChannel() + " " + AppInfo.getVersionCode(), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
