// Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner), which the registry doesn't serve:
// a TextView showing the selected item; a tap opens the other items in a list popup, and the one
// chosen becomes the selection and is reported to the listeners. The first commit's own copy of the
// library's adapters and listeners (app/spinner) draws the rows, takes the pick and closes the popup.
package org.angmarch.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import app.spinner.ListSpinnerAdapter;
import app.spinner.SpinnerBaseAdapter;
import app.spinner.SpinnerDismissListener;
import app.spinner.SpinnerGravity;
import app.spinner.SpinnerItemClickListener;
import app.spinner.SpinnerStyleIds;

public class NiceSpinner extends TextView {
    // indices into SpinnerStyleIds.ids (the attrs in alphabetical order)
    private static final int ATTR_ARROW_DRAWABLE = 0;
    private static final int ATTR_ARROW_TINT = 1;
    private static final int ATTR_BACKGROUND_SELECTOR = 2;
    private static final int ATTR_DROP_DOWN_LIST_PADDING_BOTTOM = 3;
    private static final int ATTR_ENTRIES = 4;
    private static final int ATTR_HIDE_ARROW = 5;
    private static final int ATTR_POPUP_TEXT_ALIGNMENT = 6;
    private static final int ATTR_TEXT_TINT = 7;
    private static final int MAX_LEVEL = 10000;

    public int selectedIndex;
    public SpinnerBaseAdapter adapter;
    public AdapterView.OnItemSelectedListener onItemSelectedListener;
    public OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    public boolean isArrowHidden;
    public ListPopupWindow popupWindow;

    private Drawable arrowDrawable;
    private int textColor;
    private int backgroundSelector;
    private int dropDownListPaddingBottom;
    private SpinnerGravity textGravity;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, SpinnerStyleIds.ids);
        textColor = a.getColor(ATTR_TEXT_TINT, getCurrentTextColor());
        backgroundSelector = a.getResourceId(ATTR_BACKGROUND_SELECTOR, android.R.drawable.list_selector_background);
        dropDownListPaddingBottom = a.getDimensionPixelSize(ATTR_DROP_DOWN_LIST_PADDING_BOTTOM, 0);
        textGravity = SpinnerGravity.values()[a.getInt(ATTR_POPUP_TEXT_ALIGNMENT, SpinnerGravity.CENTER.value)];
        isArrowHidden = a.getBoolean(ATTR_HIDE_ARROW, false);
        // With no arrowDrawable attribute this stub shows no arrow at all. The library falls back
        // to its own arrow drawable in that case.
        int arrowRes = a.getResourceId(ATTR_ARROW_DRAWABLE, 0);
        if (!isArrowHidden && arrowRes != 0) {
            arrowDrawable = context.getDrawable(arrowRes).mutate();
            if (a.hasValue(ATTR_ARROW_TINT)) arrowDrawable.setTint(a.getColor(ATTR_ARROW_TINT, 0));
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null);
        }
        CharSequence[] entries = a.getTextArray(ATTR_ENTRIES);
        a.recycle();
        setTextColor(textColor);

        popupWindow = new ListPopupWindow(context);
        popupWindow.setModal(true);
        popupWindow.setOnDismissListener(new SpinnerDismissListener(this));
        popupWindow.setOnItemClickListener(new SpinnerItemClickListener(this));
        setOnClickListener(v -> {
            if (popupWindow.isShowing()) popupWindow.dismiss();
            else showDropDown();
        });
        if (entries != null) attachDataSource(Arrays.asList(entries));
    }

    public <T> void attachDataSource(List<T> list) {
        adapter = new ListSpinnerAdapter<>(list, textColor, backgroundSelector, null, textGravity);
        selectedIndex = 0;
        adapter.selectedIndex = 0;
        popupWindow.setAdapter(adapter);
        setTextInternal(list.isEmpty() ? "" : list.get(0));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    public void showDropDown() {
        if (!isArrowHidden) animateArrow(true);
        popupWindow.setAnchorView(this);
        popupWindow.show();
        ListView list = popupWindow.getListView();
        if (list != null) {
            list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), dropDownListPaddingBottom);
        }
    }

    public void setTextInternal(Object item) {
        setText(String.valueOf(item));
    }

    // Turns the arrow up while the list is open and down again after; a drawable that doesn't
    // rotate by level stays as it is.
    public void animateArrow(boolean shouldRotateUp) {
        if (arrowDrawable == null) return;
        int start = shouldRotateUp ? 0 : MAX_LEVEL;
        int end = shouldRotateUp ? MAX_LEVEL : 0;
        ObjectAnimator.ofInt(arrowDrawable, "level", start, end).start();
    }
}
