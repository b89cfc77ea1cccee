/*
 * Sets a TextView label to the text StorageDirs.directoryFor(3) returns, each time it is invoked
 * with an ImageView.
 */
package app.main;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ImageViewLabelAction extends Lambda implements Function1 {
    /**
     * Label that is overwritten with the same directory text on every invocation.
     */
    public final TextView labelView;

    public ImageViewLabelAction(TextView textView) {
        super(1);
        this.labelView = textView;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        ImageView imageView = (ImageView) obj;
        this.labelView.setText(StorageDirs.directoryFor(3));
        return Unit.INSTANCE;
    }
}
