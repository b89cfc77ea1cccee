/*
 * A two-segment toggle made of a left and a right Button inflated from leftright_button. Exactly
 * one of them is selected at a time. User clicks select a side and notify SelectedListener with 0
 * or 1. selectPosition changes the selection in code without notifying. The constructor selects
 * the left side before any listener can be set.
 */
package cn.garlavik.aq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.garlavik.aq.R;

import app.ui3.LeftRightButtonClickListener;
import app.ui3.LeftRightButtonOnClickListener;

public final class LeftRightButton extends LinearLayout {

    public static final int DEFAULT_SIDE = 0;

    public final Button leftButton;
    public final Button rightButton;

    /**
     * May be null; both selection methods check for null before calling it.
     */
    public SelectedListener selectedListener;

    public interface SelectedListener {
        void onSelected(int position);
    }

    public LeftRightButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.leftright_button, this);

        View findViewById = findViewById(R.id.tv_left);
        this.leftButton = ((Button) findViewById);
        this.leftButton.setOnClickListener(new LeftRightButtonClickListener(this));
        findViewById = findViewById(R.id.tv_right);
        this.rightButton = (Button) findViewById;
        this.rightButton.setOnClickListener(new LeftRightButtonOnClickListener(this));
        // Makes the left side the default. No listener exists yet, so nothing is notified.
        setLeftSelected(true);
    }

    /**
     * This overload takes a string resource id, and the String overloads below take literal text.
     */
    public void setLeftText(int left) {
        this.leftButton.setText(left);
    }

    public void setRightText(int right){
        this.rightButton.setText(right);
    }

    public void setLeftText(String left){
        this.leftButton.setText(left);
    }

    public void setRightText(String right){
        this.rightButton.setText(right);
    }

    private void setLeftSelected(boolean notify) {
        Button button = this.leftButton;
        // Does nothing when the left side is already selected, so repeated clicks do not fire the
        // listener again.
        if (!button.isSelected()) {
            button.setSelected(true);
            this.rightButton.setSelected(false);
            // notify is true for user clicks and false for selectPosition. This lets code restore
            // a state without triggering callbacks.
            if (notify && selectedListener != null) {
                selectedListener.onSelected(0);
            }
        }
    }

    private void setRightSelected(boolean notify) {
        Button button = this.rightButton;
        if (!button.isSelected()) {
            this.leftButton.setSelected(false);
            button.setSelected(true);
            if (notify && selectedListener != null) {
                // Reports 1 for the right side, matching the position values that selectPosition
                // accepts.
                selectedListener.onSelected(1);
            }
        }
    }

    public void selectPosition(int position) {
        switch (position) {
            case 0:
                setLeftSelected(false);
                break;
            case 1:
                setRightSelected(false);
                break;
            // Values other than 0 and 1 leave the selection unchanged.
            default:
                break;
        }
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /** A click on the left side (LeftRightButtonClickListener). */
    public static void onLeftClick(LeftRightButton button) {
        button.setLeftSelected(true);
    }

    /** A click on the right side (LeftRightButtonOnClickListener). */
    public static void onRightClick(LeftRightButton button) {
        button.setRightSelected(true);
    }
}
