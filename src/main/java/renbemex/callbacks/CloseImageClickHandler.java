/*
 * A one-argument Kotlin lambda that finishes the held RenbeMexActivity when invoked with the
 * clicked ImageView, then returns Unit.
 */
package renbemex.callbacks;

import android.widget.ImageView;

import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseImageClickHandler extends Lambda implements Function1 {
    public final RenbeMexActivity activity;

    public CloseImageClickHandler(RenbeMexActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for an argument that is not an ImageView; the view is
        // otherwise ignored.
        ImageView v = (ImageView) o;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
