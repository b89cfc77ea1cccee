/*
 * One-argument callback that copies the width, height and both offsets of the received SizeSpec
 * into the captured target, then shows the target's string form in the TextView.
 */
package app.main;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindTextLambda extends Lambda implements Function1 {
    public final SizeSpec target;
    public final TextView view;

    public BindTextLambda(SizeSpec sizeSpec, TextView textView) {
        super(1);
        this.target = sizeSpec;
        this.view = textView;
    }

    @Override
    public final Object invoke(Object obj) {
        SizeSpec it = (SizeSpec) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        TextView textView = this.view;
        SizeSpec sizeSpec = this.target;
        // The fields are copied before setText so the displayed text shows the new values; the
        // target object is changed in place.
        sizeSpec.width = it.width;
        sizeSpec.height = it.height;
        sizeSpec.offsetX = it.offsetX;
        sizeSpec.offsetY = it.offsetY;
        textView.setText(sizeSpec.toString());
        return Unit.INSTANCE;
    }
}
