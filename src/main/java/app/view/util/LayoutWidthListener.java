/*
 * Global layout listener that reports a view's new width to a Kotlin callback; it must be
 * registered on the view's ViewTreeObserver, and it unregisters itself.
 */
package app.view.util;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Width passed to the last callback; null until the first call.
     */
    public Integer lastWidth;
    public final Function1<Object, kotlin.Unit> layoutCallback;
    public final View targetView;

    public LayoutWidthListener(View view, Function1 function1) {
        this.targetView = view;
        this.layoutCallback = function1;
    }

    // Invokes the callback once per new non-empty width; stops listening once the width no longer changes.
    @Override
    public final void onGlobalLayout() {
        Integer num;
        Integer num2 = this.lastWidth;
        View view = this.targetView;
        // Example: measured widths 0, 300, 300 over three passes give no call at zero size (still
        // listening), then a call that records 300, then removal because the width matches.
        if (num2 == null || num2.intValue() != view.getMeasuredWidth()) {
            if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0 && ((num = this.lastWidth) == null || num.intValue() != view.getMeasuredWidth())) {
                this.lastWidth = Integer.valueOf(view.getMeasuredWidth());
                this.layoutCallback.invoke(view);
                return;
            }
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
