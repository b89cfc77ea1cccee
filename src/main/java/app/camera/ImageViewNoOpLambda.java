/*
 * Shared singleton one-argument function that casts its argument to ImageView, throws on null
 * through the Kotlin parameter check, and otherwise does nothing except return Unit.
 */
package app.camera;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewNoOpLambda extends Lambda implements Function1 {
  public static final ImageViewNoOpLambda INSTANCE = new ImageViewNoOpLambda(1);

  public ImageViewNoOpLambda(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object arg) {
    ImageView it = (ImageView) arg;
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }
}
