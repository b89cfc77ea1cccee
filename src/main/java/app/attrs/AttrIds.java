/*
 * Holds one shared, fixed array of int ids; nothing in this class reads or changes it.
 */
package app.attrs;

import cn.garlavik.aq.R;

public final class AttrIds {
  public static final int[] ids = {
    16843071,
    16843072,
    R.attr.cardBackgroundColor,
    R.attr.cardCornerRadius,
    R.attr.cardElevation,
    R.attr.cardMaxElevation,
    R.attr.cardPreventCornerOverlap,
    R.attr.cardUseCompatPadding,
    R.attr.contentPadding,
    R.attr.contentPaddingBottom,
    R.attr.contentPaddingLeft,
    R.attr.contentPaddingRight,
    R.attr.contentPaddingTop
  };
}
