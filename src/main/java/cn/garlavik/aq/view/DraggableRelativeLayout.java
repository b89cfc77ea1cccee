/*
 * A RelativeLayout the user can drag around the screen by touch. A tap without real movement still
 * counts as a click. dispatchTouchEvent moves the view with layout(), and it stores the resulting
 * bounds in left, top, right and bottom. onLayout reapplies those bounds so a later layout pass
 * does not snap the view back. A configuration change clears them, returning the view to its
 * normal position.
 */
package cn.garlavik.aq.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import kotlin.math.MathKt;

public final class DraggableRelativeLayout extends RelativeLayout {

    /**
     * The last dragged bounds in parent coordinates. right == 0 means the view has not been
     * dragged since creation or the last configuration change.
     */
    public int left, top, right, bottom;
    public float downX, downY;
    /**
     * Set once a move passes 10 px from the down point, so that the up event does not count as a
     * click.
     */
    public boolean moved;

    private float downRawX, downRawY;

    public boolean draggable = true;

    public DraggableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!draggable) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                moved = false;
                // Consuming the down event makes this layout receive the rest of the gesture. This
                // event is not passed to super.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The event coordinates are relative to this view, which moves with the finger.
                // Each offset is therefore measured from the original touch point within the view,
                // not from the screen.
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;

                left = MathKt.roundToInt(getLeft() + dx);
                top = MathKt.roundToInt(getTop() + dy);
                right = MathKt.roundToInt(getRight() + dx);
                bottom = MathKt.roundToInt(getBottom() + dy);

                int maxWidth = getResources().getDisplayMetrics().widthPixels;
                int maxHeight = getResources().getDisplayMetrics().heightPixels;

                // 边界检查
                if (left < 0) {
                    left = 0;
                    right = getWidth();
                }

                if (top < 0) {
                    top = 0;
                    bottom = getHeight();
                }

                // The screen size from the display metrics is used as the bound, not the parent's
                // size.
                if (right > maxWidth) {
                    right = maxWidth;
                    left = maxWidth - getWidth();
                }

                if (bottom > maxHeight) {
                    bottom = maxHeight;
                    top = maxHeight - getHeight();
                }

                layout(left, top, right, bottom);

                // Compares against the original down point on every move. A drag that returns near
                // the start still counts as moved once it has passed 10 px.
                if (Math.abs(ev.getRawX() - downRawX) > 10 || Math.abs(ev.getRawY() - downRawY) > 10) {
                    moved = true;
                }

                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Only a gesture that never moved more than 10 px on either axis is treated as
                    // a click. The flag is then reset for the next gesture.
                    performClick();
                }
                moved = false;
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs only after a drag has stored bounds and the parent has changed this view's
        // position. It puts the view back where the user left it.
        if (right != 0 && changed) {
            layout(left, top, right, bottom);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After rotation the stored bounds may fall off the new screen, so they are cleared. right
        // becomes 0, which stops onLayout from reapplying them.
        left = top = bottom = right = 0;
    }
}
