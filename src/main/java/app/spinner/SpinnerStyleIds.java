/*
 * Holds one shared, fixed array of int ids for the spinner code.
 */
package app.spinner;

public final class SpinnerStyleIds {
  public static final int[] ids = {
    2130968641,
    2130968644,
    2130968665,
    2130969008,
    2130969034,
    2130969146,
    2130969550,
    2130969810
  };
}
