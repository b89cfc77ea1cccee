/*
 * One-argument function that, given a non-null TextView, shows the camera_action_value string as a
 * toast over the camera activity and returns Unit.
 */
package app.camera;

import app.util3.ToastUtil;

import android.widget.TextView;

import cn.garlavik.aq.module.camera.CameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowToastLambda extends Lambda implements Function1 {
  public final CameraActivity activity;

  public ShowToastLambda(CameraActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object arg) {
    TextView tv = (TextView) arg;
    // A null argument throws here before the activity is touched.
    Intrinsics.checkNotNullParameter(tv, "it");
    ToastUtil.showToast(activity, 2131886919);

    return Unit.INSTANCE;
  }
}
