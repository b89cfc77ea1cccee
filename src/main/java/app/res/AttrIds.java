/*
 * Holds a one-element styleable array for the swipe-refresh spinner background color attribute.
 */
package app.res;

import cn.garlavik.aq.R;

public final class AttrIds {
    public static final int[] styleableAttrs = {
            R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor
    };
}
