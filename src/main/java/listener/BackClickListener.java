/*
 * Kotlin click lambda that finishes the given activity whenever the image view is tapped,
 * whichever view it is.
 */
package listener;

import android.widget.ImageView;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** A screen's back button (feedback, live broadcasts, web page): closes the screen. */
public final class BackClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ImageView view) {
        // Throws if Kotlin code passes a null view, although the view itself is never used.
        Intrinsics.checkNotNullParameter(view, "it");
        activity.finish();
        return Unit.INSTANCE;
    }
}
