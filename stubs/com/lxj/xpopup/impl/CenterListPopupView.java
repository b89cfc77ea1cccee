// Stand-in for XPopup (com.github.li-xiaojun:XPopup): a titled list of strings in a dialog in the
// middle of the screen, with the checked row marked; a tap reports the row to the OnSelectListener.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends BasePopupView {
    private CharSequence title;
    private String[] data = new String[0];
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;
    private AlertDialog dialog;

    public CenterListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        return this;
    }

    public CenterListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void doShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (title != null && title.length() > 0) builder.setTitle(title);
        if (checkedPosition >= 0) {
            // iconIds are not drawn in these rows, unlike XPopup, which shows each icon beside its
            // text.
            builder.setSingleChoiceItems(data, checkedPosition, (d, which) -> choose(which));
        } else {
            builder.setItems(data, (d, which) -> choose(which));
        }
        builder.setCancelable(!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed));
        builder.setOnDismissListener(d -> showing = false);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside));
        dialog.show();
    }

    private void choose(int which) {
        checkedPosition = which;
        if (selectListener != null) selectListener.onSelect(which, data[which]);
        dismiss();
    }

    @Override
    protected void doDismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
