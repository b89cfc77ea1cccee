package styleables;

public final class Styleables {
    public static final int[] ColorStyleableIds = {2130969494, 2130969741};
    public static final int[] ViewStyleableIds = {2130968631, 2130969020, 2130969410, 2130969789, 2130969807, 2130969809};
    public static final int[] ButtonStyleableIds = {2130969138, 2130969559, 2130969604};
}
