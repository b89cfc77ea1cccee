/*
 * Shared singleton function with the same behaviour: it accepts an ImageView, rejects null through
 * the Kotlin parameter check, has no other effect and returns Unit.
 */
package app.camera;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewNoOpLambda2 extends Lambda implements Function1 {
  public static final ImageViewNoOpLambda2 INSTANCE = new ImageViewNoOpLambda2(1);

  public ImageViewNoOpLambda2(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object arg) {
    ImageView it = (ImageView) arg;
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }
}
