/*
 * Touch handling for link text in a TextView that tracks the ClickableSpan under the finger across
 * one gesture. On down it finds the span, marks it selected and selects its text range; moving
 * onto a different span, or onto none, clears it; on up it fires the span's click; cancel and
 * other actions clear the selection. activeSpan carries the span between these events, and a
 * GameFacade widget is refreshed so its drawing follows the selected state. Events that are not
 * consumed fall through to Touch.onTouchEvent.
 */
package app.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class ClickableLinkMovement extends LinkMovementMethod {
    /**
     * A shared instance, created on first access by ClickableLinkMovementFactory.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(ClickableLinkMovementFactory.instance);
    public ClickableSpan activeSpan;

    /**
     * Converts the touch point to layout coordinates by removing the total padding and adding the
     * scroll, e.g. x 50 with left padding 10 and scrollX 0 gives 40, then maps it to a line and a
     * character offset. Returns the first ClickableSpan covering that offset, or null; any
     * exception is printed and also yields null.
     */
    public static ClickableSpan findClickableSpan(TextView textView, Spannable buffer, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int totalPaddingLeft = x - textView.getTotalPaddingLeft();
        int totalPaddingTop = y - textView.getTotalPaddingTop();
        int scrollX = textView.getScrollX() + totalPaddingLeft;
        int scrollY = textView.getScrollY() + totalPaddingTop;
        Layout layout = textView.getLayout();
        int lineForVertical = layout.getLineForVertical(scrollY);
        float f = scrollX;
        try {
            int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, f);
            // Touches beyond the line's text hit no span
            if (f < layout.getLineLeft(lineForVertical) || f > layout.getLineRight(lineForVertical)) {
                offsetForHorizontal = -1;
            }
            ClickableSpan[] spans = (ClickableSpan[]) buffer.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
            if (!(spans.length == 0)) {
                return spans[0];
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // getAction keeps the pointer index bits, so multi-pointer actions match none of 0, 1 or 2
        // and take the clearing branch.
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // action == 3, or other
                    ClickableSpan span = this.activeSpan;
                    if (span instanceof SelectableSpan) {
                        ((SelectableSpan) span).setSelected(false);
                    }
                    if (widget instanceof GameFacade) {
                        ((GameFacade) widget).refresh();
                    }
                    Selection.removeSelection(buffer);
                } else { // action == 2 (Move)
                    ClickableSpan newSpan = findClickableSpan(widget, buffer, event);
                    // Leaving the span clears activeSpan and it is not restored when the finger
                    // comes back, so a later up fires no click.
                    if (!Intrinsics.areEqual(newSpan, this.activeSpan)) {
                        ClickableSpan span = this.activeSpan;
                        if (span instanceof SelectableSpan) {
                            ((SelectableSpan) span).setSelected(false);
                        }
                        this.activeSpan = null;
                        Selection.removeSelection(buffer);
                    }
                    if ((widget instanceof GameFacade)) {
                        ((GameFacade) widget).refresh();
                    }
                    if (this.activeSpan != null) {
                        return true;
                    }
                }
            } else { // action == 1 (Up)
                ClickableSpan span = this.activeSpan;
                if (span != null) {
                    if (span instanceof SelectableSpan) {
                        ((SelectableSpan) span).setSelected(false);
                    }
                    // The click fires only if the finger stayed on the span it pressed; the span
                    // is deselected first so the redraw shows its normal state.
                    span.onClick(widget);
                }
                // Returns true only when a span was active; otherwise the up event goes on to
                // Touch.
                boolean hadSpan = this.activeSpan != null;
                this.activeSpan = null;
                Selection.removeSelection(buffer);
                if (widget instanceof GameFacade) {
                    ((GameFacade) widget).refresh();
                }
                if (hadSpan) {
                    return true;
                }
            }
        } else { // action == 0 (Down)
            ClickableSpan newSpan = findClickableSpan(widget, buffer, event);
            this.activeSpan = newSpan;
            if (newSpan != null) {
                if (newSpan instanceof SelectableSpan) {
                    ((SelectableSpan) newSpan).setSelected(true);
                }
                Selection.setSelection(buffer, buffer.getSpanStart(newSpan), buffer.getSpanEnd(newSpan));
            }
            if (widget instanceof GameFacade) {
                ((GameFacade) widget).refresh();
            }
            if (this.activeSpan != null) {
                return true;
            }
        }
        // Unconsumed events go to Touch, which scrolls the text.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
