/*
 * A clickable span whose colors, underline and bold state depend on a selected flag that the
 * movement method sets during a touch. updateDrawState reads that flag on each redraw, and onClick
 * passes the span's text to the supplied callback.
 */
package app.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

import cn.garlavik.aq.AhQGoApplication;

public final class ClickableTextSpan extends ClickableSpan implements SelectableSpan {
    public boolean selected;
    public final String text;
    public final Integer normalColor;
    public final Integer normalBgColor;
    public final Integer selectedColor;
    public final Integer selectedBgColor;
    public final boolean underlined;
    public final boolean boldText;
    public final Function1<String, kotlin.Unit> onClickAction;

    /**
     * Only normalColor and the click action vary. The span is underlined and not bold, selected
     * text keeps normalColor because selectedColor is null, and the selected background is read
     * from a color resource id through the application context, which must be available when the
     * span is built.
     */
    public ClickableTextSpan(Integer normalColor, Function1 onClickAction) {
        this.text = "";
        this.normalColor = normalColor;
        this.normalBgColor = null;
        this.selectedColor = null;
        this.selectedBgColor = ContextCompat.getColor(AhQGoApplication.ContextHolder.getContext(), 2131099790);
        this.underlined = true;
        this.boldText = false;
        this.onClickAction = onClickAction;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final void onClick(View widget) {
        // onClickAction receives the span's text field, not the clicked view.
        this.onClickAction.invoke(this.text);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // A null color leaves the paint's existing value, so selected text falls back to
        // normalColor and then to the paint's own color; underline and bold are applied in both
        // states.
        if (this.selected) {
            Integer color = this.selectedColor;
            if (color != null) {
                int colorValue = color.intValue();
                ds.setColor(colorValue);
            } else {
                Integer fallbackColor = this.normalColor;
                if (fallbackColor != null) {
                    int fallbackValue = fallbackColor.intValue();
                    ds.setColor(fallbackValue);
                }
            }
            Integer bgColor = this.selectedBgColor;
            if (bgColor != null) {
                ds.bgColor = bgColor.intValue();
            }
        } else {
            Integer color = this.normalColor;
            if (color != null) {
                ds.setColor(color.intValue());
            }
            Integer bgColor = this.normalBgColor;
            if (bgColor != null) {
                ds.bgColor = bgColor.intValue();
            }
        }
        ds.setUnderlineText(this.underlined);
        ds.setFakeBoldText(this.boldText);
    }
}
