/*
 * Holds one shared, fixed array of int ids; nothing in this class reads or changes it.
 */
package app.attrs;

public final class AttrIds {
  public static final int[] ids = {
    16843071,
    16843072,
    2130968743,
    2130968744,
    2130968745,
    2130968747,
    2130968748,
    2130968749,
    2130968913,
    2130968914,
    2130968916,
    2130968917,
    2130968919
  };
}
