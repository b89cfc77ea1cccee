// Stand-in for XPopup (com.github.li-xiaojun:XPopup): a list of strings shown next to the anchor
// view (PopupInfo.atView) in a PopupWindow; a tap reports the row to the OnSelectListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private String[] data = new String[0];
    private int[] iconIds;
    private OnSelectListener selectListener;
    private PopupWindow window;

    public AttachListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void doShow() {
        Context context = getContext();
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
        list.setBackgroundColor(Color.WHITE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (selectListener != null) selectListener.onSelect(position, data[position]);
            dismiss();
        });
        // When set, maxWidth and maxHeight become the fixed size of the window here, whereas
        // XPopup uses them only as upper bounds. iconIds are never shown, and a back press closes
        // the focusable window whatever dismissOnBackPressed says.
        int width = popupInfo.popupWidth > 0 ? popupInfo.popupWidth
                : popupInfo.maxWidth > 0 ? popupInfo.maxWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = popupInfo.maxHeight > 0 ? popupInfo.maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        window = new PopupWindow(list, width, height, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside));
        window.setElevation(8f);
        window.setOnDismissListener(() -> showing = false);
        if (popupInfo.atView != null) {
            window.showAsDropDown(popupInfo.atView, popupInfo.offsetX, popupInfo.offsetY);
        } else if (getContext() instanceof android.app.Activity) {
            android.view.View root = ((android.app.Activity) getContext()).getWindow().getDecorView();
            window.showAtLocation(root, android.view.Gravity.CENTER, popupInfo.offsetX, popupInfo.offsetY);
        }
    }

    @Override
    protected void doDismiss() {
        if (window != null) window.dismiss();
    }
}
