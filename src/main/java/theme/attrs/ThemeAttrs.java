package theme.attrs;

public final class ThemeAttrs {

  // 属性资源 id
  public static final int[] ATTRS = {
      16842948, 16842987, 16842993, 2130969073, 2130969074, 2130969075, 2130969076,
      2130969077, 2130969257, 2130969585, 2130969648, 2130969667
  };

}
