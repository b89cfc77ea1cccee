package app.res;

public final class AttrIds {
    public static final int[] styleableAttrs = {
            2130969706
    };
}
