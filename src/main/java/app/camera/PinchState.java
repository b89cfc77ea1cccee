/*
 * Pinch state shared across touch events: mode is 1 while a pinch is active and 0 after a fresh
 * touch, and startDistance is the baseline for the next zoom step.
 */
package app.camera;

import android.view.MotionEvent;

public final class PinchState {
  public int mode;

  public float startDistance;

  // Distance between the first two pointers.
  public static float pinchDistance(MotionEvent e) {
    float dx;
    float dy;
    dx = e.getX(1) - e.getX(0);
    dy = e.getY(1) - e.getY(0);
    return (float) Math.sqrt(dy * dy + dx * dx);
  }
}
