/*
 * A RadioGroup that accepts RadioButtons placed inside nested layouts, such as one row per line.
 * RadioGroup on its own only manages RadioButtons that are its direct children. Whenever a
 * ViewGroup is added, each RadioButton directly inside it gets a RadioGroupTouchListener bound to
 * this group and to that button.
 */
package cn.garlavik.aq.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui3.RadioGroupTouchListener;

public class MultiLineRadioGroup extends RadioGroup {

    public static final int DEFAULT_VALUE = 0;

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only one level is scanned. A RadioButton added directly, nested deeper, or added to the
        // row later does not get a listener.
        if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            for (int i = 0; i < group.getChildCount(); i++) {
                View childAt = group.getChildAt(i);
                if (childAt instanceof RadioButton) {
                    RadioButton radio = (RadioButton) childAt;
                    radio.setOnTouchListener(new RadioGroupTouchListener(this, radio));
                }
            }
        }

        // The child is added after the listeners are set, so its buttons are already set up by the
        // time it joins the group.
        super.addView(child, index, params);
    }
}
