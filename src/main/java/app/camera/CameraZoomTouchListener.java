/*
 * Turns two-finger pinches on the camera preview into zoom changes. A second finger going down
 * records the finger distance in the activity's shared PinchState, and each later move turns the
 * change in distance into zoom steps, clamps them to the camera's range and applies them. It
 * always returns true and asks the parent not to intercept touches only while a pinch move is
 * handled.
 */
package app.camera;

import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import cn.garlavik.aq.module.camera.CameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CameraZoomTouchListener implements View.OnTouchListener {
  public final CameraActivity activity;

  public CameraZoomTouchListener(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent e) {
    int flag = CameraActivity.DEFAULT_VALUE;

    CameraActivity cameraActivity = activity;

    Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
    Camera camera = cameraActivity.camera;
    if (camera == null) {
      return true;
    }
    Intrinsics.checkNotNull(e);
    Camera.Parameters parameters = camera.getParameters();
    Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");

    PinchState state = cameraActivity.stateHolder;
    boolean consumed = false;
    switch (e.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        state.mode = 0;
        break;
      // Action 2 is ACTION_MOVE; zoom changes only after a pinch has started (mode 1) and while
      // two pointers are down.
      case 2:
        if (state.mode == 1) {
          int pointerCount = e.getPointerCount();
          if (pointerCount >= 2) {
            float currentDist = PinchState.pinchDistance(e);
            float deltaDist = currentDist - state.startDistance;
            int step = 5;
            // Each 5 pixels of distance change is one zoom step: a 23-pixel spread gives +4, while
            // a 4-pixel change gives 0 and keeps the baseline, so small moves add up.
            int deltaZoom = (int) (deltaDist / (float) step);
            if (deltaZoom != 0) {
              int currentZoom = parameters.getZoom();
              int targetZoom = currentZoom + deltaZoom;

              int maxZoom = parameters.getMaxZoom();
              if (targetZoom > maxZoom) {
                targetZoom = maxZoom;
              }
              int minZoom = 0;
              if (targetZoom < minZoom) {
                targetZoom = minZoom;
              }
              parameters.setZoom(targetZoom);
              try {
                camera.setParameters(parameters);
              } catch (Exception exc) {
                exc.printStackTrace();
              }
              state.startDistance = currentDist;
            }
            consumed = true;
          }
        }
        break;
      // Action 5 is ACTION_POINTER_DOWN; it starts the pinch and sets its baseline distance.
      case 5:
        state.mode = 1;
        state.startDistance = PinchState.pinchDistance(e);
        break;
    }

    v.getParent().requestDisallowInterceptTouchEvent(consumed);

    return true;
  }
}
