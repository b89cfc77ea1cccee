/*
 * FrameLayout whose overridden child, touch and visibility methods all throw a
 * NullPointerException through throw null, so none of those calls completes on an instance. The
 * protected constructor passes a null Context, and since the class is final it can only be built
 * from its own package.
 */
package app.ads.legacy;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@Deprecated
public final class DeprecatedStubFrameLayout extends FrameLayout {
    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        throw null;
    }

    @Override
    public final void bringChildToFront(View view) {
        throw null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        throw null;
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        throw null;
    }

    @Override
    public final void removeAllViews() {
        throw null;
    }

    @Override
    public final void removeView(View view) {
        throw null;
    }

    protected DeprecatedStubFrameLayout() {
        super(null);
    }
}
