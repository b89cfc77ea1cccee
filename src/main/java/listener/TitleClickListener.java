package listener;

import android.app.Activity;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The title beside a screen's back button: closes the screen, like the back button. */
public final class TitleClickListener extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final Activity activity;

    public TitleClickListener(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(TextView view) {
        Intrinsics.checkNotNullParameter(view, "it");
        activity.finish();
        return Unit.INSTANCE;
    }
}
