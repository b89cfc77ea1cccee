package about;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The About screen's back button: closes the screen (the Admin screen's too, as AdminBackClickListener). */
public class BackClickListener extends Lambda implements Function1 {
    public final Activity activity;

    public BackClickListener(Activity activity) {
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
