// Stand-in for XPopup (com.github.li-xiaojun:XPopup), which the registry doesn't serve: told which
// row of a list popup was chosen.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
