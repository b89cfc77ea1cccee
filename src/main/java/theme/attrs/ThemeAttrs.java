/*
 * Holds one array of attribute resource ids in a fixed order. Literal ids are mixed with this
 * app's R.attr entries, and each entry's position is its index in the array.
 */
package theme.attrs;

import cn.garlavik.aq.R;

public final class ThemeAttrs {

  // 属性资源 id
  public static final int[] ATTRS = {
      16842948, 16842987, 16842993, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
      R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd
  };

}
