/*
 * When a size spec is picked, copies its width, height and offsets into the spec held by this
 * action and shows the updated spec's text in a text view.
 */
package app.ui2;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.main.SizeSpec;

public final class StateCopyAction extends Lambda implements Function1 {
    public final SizeSpec spec;
    public final TextView textView;

    public StateCopyAction(SizeSpec spec, TextView textView) {
        super(1);
        this.spec = spec;
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object item) {
        SizeSpec source = (SizeSpec)item;
        Intrinsics.checkNotNullParameter(source, "it");
        // The held spec is changed in place rather than replaced, so every holder of that object
        // sees the new values.
        SizeSpec target = this.spec;
        target.width = source.width;
        target.height = source.height;
        target.offsetX = source.offsetX;
        target.offsetY = source.offsetY;
        this.textView.setText(target.toString());
        return Unit.INSTANCE;
    }
}
