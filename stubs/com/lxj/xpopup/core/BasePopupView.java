// Stand-in for XPopup (com.github.li-xiaojun:XPopup): the base of every popup. show() puts it on
// screen the simple way (a PopupWindow at the anchor view, or a dialog) instead of the library's
// animated overlay.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!showing) {
            showing = true;
            doShow();
        }
        return this;
    }

    public void dismiss() {
        if (showing) {
            showing = false;
            doDismiss();
        }
    }

    public boolean isShow() {
        return showing;
    }

    protected abstract void doShow();

    protected abstract void doDismiss();
}
