/*
 * Splits a LinearLayout along its orientation into a primary panel (child 0), a drag handle (child
 * 1) and a secondary panel (child 2). A down on the handle is taken from the children in
 * onInterceptTouchEvent, and each later move adds the pointer's travel since lastTouch to the
 * primary panel's layout size through setPrimaryContentSize. That method clamps the size so the
 * handle and minSecondaryContentSize still fit, and onMeasure applies the same cap when the view
 * itself shrinks. The listener hears both panel sizes on each drag step and on each size change of
 * the view.
 */
package cn.garlavik.aq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 分栏布局：子视图依次为主面板、拖动条（第 1 个子视图）、副面板。拖动拖动条改变主面板的
 * 大小，副面板至少保留 minSecondaryContentSize。
 */
public class SplitView extends LinearLayout {

    /**
     * Sizes are in pixels along the split axis: heights when vertical, widths when horizontal.
     */
    public interface OnContentSizeChangeListener {
        void onContentSizeChanged(int primarySize, int secondarySize);
    }

    /**
     * Pixels always left for the secondary panel; maxPrimarySize subtracts it, so a larger value
     * stops the handle sooner.
     */
    public int minSecondaryContentSize;
    public OnContentSizeChangeListener onContentSizeChangeListener;
    /**
     * True from a down on the handle until up or cancel; lastTouch holds the pointer's coordinate
     * on the split axis at the last step, so each move adds only the travel since then.
     */
    public boolean dragging;
    public float lastTouch;

    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Found by position alone: whatever view sits at index 1, or null with fewer children.
     */
    public View getHandle() {
        return getChildAt(1);
    }

    public int getMinSecondaryContentSize() {
        return minSecondaryContentSize;
    }

    public void setMinSecondaryContentSize(int size) {
        minSecondaryContentSize = size;
        // The relayout makes onMeasure cap the primary panel again against the new minimum.
        requestLayout();
    }

    public void setOnContentSizeChangeListener(OnContentSizeChangeListener listener) {
        onContentSizeChangeListener = listener;
    }

    public final boolean isVertical() {
        return getOrientation() == VERTICAL;
    }

    /**
     * Measured sizes are 0 until the first measure pass.
     */
    public final int sizeOf(View view) {
        return isVertical() ? view.getMeasuredHeight() : view.getMeasuredWidth();
    }

    // 主面板能取的最大值：总长减去拖动条和副面板的最小值
    public final int maxPrimarySize() {
        // Example: vertical, height 1000, no padding, handle 20, minimum 200 gives 780; Math.max
        // returns 0 when the handle and minimum alone overflow.
        int total = isVertical() ? getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                : getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, total - sizeOf(getHandle()) - minSecondaryContentSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass uses the primary panel's current params; only when it came out over the
        // cap are its params lowered, for good, and the pass repeated so the children measure
        // against the capped size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without all three children there is no secondary panel to keep room for.
        if (getChildCount() < 3) {
            return;
        }
        View primary = getChildAt(0);
        int max = maxPrimarySize();
        if (sizeOf(primary) > max) {
            LayoutParams params = (LayoutParams) primary.getLayoutParams();
            if (isVertical()) {
                params.height = max;
            } else {
                params.width = max;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onContentSizeChangeListener != null && getChildCount() >= 3) {
            onContentSizeChangeListener.onContentSizeChanged(sizeOf(getChildAt(0)), sizeOf(getChildAt(2)));
        }
    }

    public final boolean isOnHandle(MotionEvent event) {
        View handle = getHandle();
        // The child count is checked too, so a two-child layout never starts a drag.
        if (handle == null || getChildCount() < 3) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Hit test in this view's coordinates against the handle's laid-out bounds; the right and
        // bottom edges count as outside.
        return x >= handle.getLeft() && x < handle.getRight() && y >= handle.getTop() && y < handle.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting the down keeps a clickable child from taking the drag; the down itself then
        // reaches onTouchEvent, which accepts it for the same reason.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isOnHandle(event)) {
            dragging = true;
            lastTouch = isVertical() ? event.getY() : event.getX();
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a down off the handle means this view gets no more of that
                // gesture.
                if (!isOnHandle(event)) {
                    return false;
                }
                dragging = true;
                lastTouch = isVertical() ? event.getY() : event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float position = isVertical() ? event.getY() : event.getX();
                    // Example: primary 300, lastTouch 400, pointer now at 412 gives
                    // setPrimaryContentSize(312); lastTouch then becomes 412 for the next step.
                    setPrimaryContentSize(Math.round(sizeOf(getChildAt(0)) + position - lastTouch));
                    lastTouch = position;
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the up or cancel as handled only when it ended a drag.
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                return super.onTouchEvent(event);
        }
    }

    // 主面板大小限制在 0 和 maxPrimarySize 之间
    public void setPrimaryContentSize(int size) {
        View primary = getChildAt(0);
        LayoutParams params = (LayoutParams) primary.getLayoutParams();
        // Example with a cap of 780: -5 becomes 0, 900 becomes 780.
        int clamped = Math.max(0, Math.min(maxPrimarySize(), size));
        if (isVertical()) {
            params.height = clamped;
        } else {
            params.width = clamped;
        }
        primary.setLayoutParams(params);
        if (onContentSizeChangeListener != null && getChildCount() >= 3) {
            int total = isVertical() ? getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                    : getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // The secondary size is the remainder of the current measurement: total 1000, primary
            // 312, handle 20 gives 668, before the new layout has run.
            onContentSizeChangeListener.onContentSizeChanged(clamped, total - clamped - sizeOf(getHandle()));
        }
    }
}
