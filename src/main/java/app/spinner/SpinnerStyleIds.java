/*
 * Holds one shared, fixed array of int ids for the spinner code.
 */
package app.spinner;

import cn.garlavik.aq.R;

public final class SpinnerStyleIds {
  public static final int[] ids = {
    R.attr.arrowDrawable,
    R.attr.arrowTint,
    R.attr.backgroundSelector,
    R.attr.dropDownListPaddingBottom,
    R.attr.entries,
    R.attr.hideArrow,
    R.attr.popupTextAlignment,
    R.attr.textTint
  };
}
