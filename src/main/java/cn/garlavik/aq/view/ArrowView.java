/*
 * Draws a coloured arrow label: a rounded-off strip plus a triangular point, with centred text on
 * top. Two directions are supported, chosen by arrowDirection. The setters only store values, and
 * onDraw reads them each time it draws. The text colour is set after the shapes so the label
 * contrasts with the fill.
 */
package cn.garlavik.aq.view;

import app.util.GoUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public final class ArrowView extends View {

    /**
     * 0 draws the point on the left edge, and any other value draws it on the right edge.
     */
    public int arrowDirection;

    public final TextPaint paint;

    public String text = "";

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Sets the text size to 11 dp in pixels. Align.CENTER makes the x given to drawText the
        // middle of the text.
        paint.setTextSize(GoUtils.dpToPx(11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setArrowText(String text) {
        this.text = text;
    }

    public void setArrowDirection(int direction) {
        arrowDirection = direction;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (arrowDirection == 0) {
            this.paint.setColor(Color.parseColor("#DDDC3023"));
            // The body starts 12 dp from the left to leave room for the point, and is inset 4 dp
            // from the top and bottom.
            canvas.drawRect(GoUtils.dpToPx(12), GoUtils.dpToPx(4), (float) getWidth(), ((float) getHeight()) - GoUtils.dpToPx(4), this.paint);
            Path path = new Path();
            // The triangle starts at the left edge at mid-height and reaches back to x = 12 dp. It
            // spans from 1 dp below the top to 1 dp above the bottom, so it is slightly taller
            // than the body.
            path.moveTo(0.0f, ((float) getHeight()) / 2.0f);
            path.lineTo(GoUtils.dpToPx(12), ((float) getHeight()) - GoUtils.dpToPx(1));
            path.lineTo(GoUtils.dpToPx(12), GoUtils.dpToPx(1));
            path.close();
            canvas.drawPath(path, this.paint);
            this.paint.setColor(Color.parseColor("#FFEEEEEE"));
        } else {
            this.paint.setColor(Color.parseColor("#DD40DE5A"));
            // Mirror of the left case: the body ends 12 dp before the right edge, and the point's
            // tip sits at the right edge at mid-height.
            canvas.drawRect(0.0f, GoUtils.dpToPx(4), ((float) getWidth()) - GoUtils.dpToPx(12), ((float) getHeight()) - GoUtils.dpToPx(4), this.paint);
            Path path2 = new Path();
            path2.moveTo((float) getWidth(), ((float) getHeight()) / 2.0f);
            path2.lineTo(((float) getWidth()) - GoUtils.dpToPx(12), ((float) getHeight()) - GoUtils.dpToPx(1));
            path2.lineTo(((float) getWidth()) - GoUtils.dpToPx(12), GoUtils.dpToPx(1));
            path2.close();
            canvas.drawPath(path2, this.paint);
            this.paint.setColor(Color.parseColor("#FF555555"));
        }
        // The font metrics must come after the colour change but depend only on the text size. For
        // example, height 40, top -12 and bottom 4 give a baseline of 20 + 6 - 2 = 24.
        Paint.FontMetrics metrics = this.paint.getFontMetrics();
        // Baseline that centres the text vertically
        float offset = getHeight() / 2.0f - metrics.top / 2.0f - metrics.bottom / 2.0f;
        canvas.drawText(this.text, getWidth() / 2.0f, offset, this.paint);
    }
}
