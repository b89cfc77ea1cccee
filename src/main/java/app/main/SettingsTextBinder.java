/*
 * Copies width, height, offsetX and offsetY from a new SizeSpec into the shared source object,
 * then shows source.toString() in the TextView.
 */
package app.main;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SettingsTextBinder extends Lambda implements Function1 {

    public final SizeSpec source;
    public final TextView textView;

    public SettingsTextBinder(SizeSpec source, TextView textView) {
        super(1);
        this.source = source;
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object item) {
        SizeSpec newSpec = (SizeSpec) item;
        Intrinsics.checkNotNullParameter(newSpec, "it");
        // Fields are copied into the existing object rather than swapping the reference, so every
        // other holder of source sees the new values.
        this.source.width = newSpec.width;
        this.source.height = newSpec.height;
        this.source.offsetX = newSpec.offsetX;
        this.source.offsetY = newSpec.offsetY;
        // The text is set after all four fields are copied, so toString sees the full update.
        this.textView.setText(source.toString());
        return Unit.INSTANCE;
    }
}
