/*
 * A number field set between minus and plus buttons. getNumber reads the text, falling back to
 * DEFAULT_VALUE when it is not a number, and clamps the result into min..max. setNumber writes a
 * clamped value back. Each button click reads, steps by one within the range and writes, so the
 * text always comes back inside the bounds.
 */
package cn.garlavik.aq.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui3.PlusMinusEditorActionListener;

/**
 * 数字输入框：两侧的 - 和 + 按钮每次减一或加一，数值限制在 setRange 的范围内
 */
public class PlusMinusEditText extends LinearLayout {

    /**
     * 输入框不是数字时取的值
     */
    public static final int DEFAULT_VALUE = 0;

    public final Button minusButton;
    public final EditText editText;
    public final Button plusButton;
    /**
     * Until setRange is called, only the int limits bound the value.
     */
    public int min = Integer.MIN_VALUE;
    public int max = Integer.MAX_VALUE;

    public PlusMinusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        minusButton = new Button(context);
        minusButton.setText("-");
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setGravity(Gravity.CENTER);
        editText.setSingleLine(true);
        editText.setOnEditorActionListener(new PlusMinusEditorActionListener(this));
        plusButton = new Button(context);
        plusButton.setText("+");

        // the buttons hold one sign each: no theme's minimum width, so the number keeps its room
        for (Button button : new Button[] {minusButton, plusButton}) {
            button.setMinWidth(0);
            button.setMinimumWidth(0);
        }
        addView(minusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the text field all the room the two buttons leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(plusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        minusButton.setOnClickListener(v -> {
            int number = getNumber();
            // The check uses the clamped value, so at the bound a click changes nothing: with min
            // 0 and text "0" the text stays "0". It also keeps number - 1 from overflowing.
            if (number > min) {
                setNumber(number - 1);
            }
        });
        plusButton.setOnClickListener(v -> {
            int number = getNumber();
            // Likewise, number + 1 is only taken below max, so it cannot pass Integer.MAX_VALUE.
            if (number < max) {
                setNumber(number + 1);
            }
        });
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        // Rewrites the text inside the new range: "15" with range 1..9 becomes "9", and "abc"
        // becomes DEFAULT_VALUE clamped to "1".
        setNumber(getNumber());
    }

    // 超出范围的数取最近的边界
    public int getNumber() {
        int number;
        try {
            // Trim lets surrounding spaces parse. Empty text, a lone "-" or a number past int
            // range throws and falls back to DEFAULT_VALUE.
            number = Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            number = DEFAULT_VALUE;
        }
        // Clamps with max first, then min: 12 in 0..10 gives 10. If min exceeds max, min wins.
        return Math.max(min, Math.min(max, number));
    }

    public void setNumber(int number) {
        editText.setText(String.valueOf(Math.max(min, Math.min(max, number))));
    }
}
