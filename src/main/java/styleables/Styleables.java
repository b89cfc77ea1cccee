/*
 * Holds three fixed arrays of attribute resource ids, of two, six and three entries. When one is
 * passed to obtainStyledAttributes, each attribute's position in its array is the index used to
 * read its value.
 */
package styleables;

import cn.garlavik.aq.R;

public final class Styleables {
    public static final int[] ColorStyleableIds = {R.attr.color_styleable_attr_1, R.attr.color_styleable_attr_2};
    public static final int[] ViewStyleableIds = {R.attr.view_styleable_attr_1, R.attr.view_styleable_attr_2, R.attr.view_styleable_attr_3, R.attr.view_styleable_attr_4, R.attr.view_styleable_attr_5, R.attr.view_styleable_attr_6};
    public static final int[] ButtonStyleableIds = {R.attr.button_styleable_attr_1, R.attr.button_styleable_attr_2, R.attr.button_styleable_attr_3};
}
