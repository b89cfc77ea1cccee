// Stand-in for XPopup (com.github.li-xiaojun:XPopup): the settings a popup is shown with (sizes and
// offsets in pixels).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public View atView = null;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public PopupAnimation popupAnimation = null;
    public int popupWidth;
    public int maxWidth;
    public int maxHeight;
    public int offsetX;
    public int offsetY;
    public boolean isCenterHorizontal = false;
    public boolean isDestroyOnDismiss = false;
}
