/*
 * One-argument Kotlin function that finishes the camera activity when invoked; the argument is
 * cast to TextView but not otherwise used, and Unit is always returned.
 */
package app.camera;

import android.widget.TextView;

import cn.garlavik.aq.module.camera.CameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityLambda extends Lambda implements Function1 {
  public final CameraActivity activity;

  public FinishActivityLambda(CameraActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object arg) {
    TextView it = (TextView) arg;
    activity.finish();
    return Unit.INSTANCE;
  }
}
