/*
 * Zero-argument function that holds the camera activity; each call runs its openCamera and returns
 * Unit, so it can be passed wherever a Kotlin Function0 is expected.
 */
package app.camera;

import cn.garlavik.aq.module.camera.CameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraResumeLambda extends Lambda implements Function0 {
  public final CameraActivity activity;

  public CameraResumeLambda(CameraActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    int flag = CameraActivity.DEFAULT_VALUE;

    CameraActivity activity1 = activity;
    activity1.openCamera();

    return Unit.INSTANCE;
  }
}
