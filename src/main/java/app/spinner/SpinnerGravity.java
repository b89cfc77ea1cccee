/*
 * Horizontal text alignment choices for spinner rows, each paired with an int value.
 */
package app.spinner;

public enum SpinnerGravity {
  START(0), END(1), CENTER(2);

  public final int value;

  SpinnerGravity(int value) {
    this.value = value;
  }
}
