/*
 * Renders a laid-out view into a new ARGB_8888 bitmap of its current width and height by drawing
 * the view onto a canvas backed by that bitmap.
 */
package extensions;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBitmap {

  public static Bitmap toBitmap2(View view) {
    Bitmap.Config config = Bitmap.Config.ARGB_8888;
    Intrinsics.checkNotNullParameter(config, "config");
    // A view that has not been laid out has no settled size, so the call fails at once instead of
    // building a bitmap.
    if (!view.isLaidOut()) {
      throw new IllegalStateException("View needs to be laid out before calling toBitmap()");
    }
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return bitmap;
  }
}
