/*
 * Builds ObjectAnimators for a fixed set of views and collects them for a ViewAnimator to play.
 * animateProperty adds one float animator per view for the named property, and animateScale does
 * this for both scaleX and scaleY with the same values. Calls accumulate, so every animator added
 * before start plays together. The viewAnimator argument is null-checked but not stored.
 */
package extensions;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationGroup {
  public final ArrayList<Animator> animators;
  public final View[] views;

  public AnimationGroup(ViewAnimator viewAnimator, View... view) {
    Intrinsics.checkNotNullParameter(viewAnimator, "viewAnimator");
    Intrinsics.checkNotNullParameter(view, "view");
    this.animators = new ArrayList<>();
    // The views are copied, so later changes to the caller's array don't change which views are
    // animated.
    this.views = Arrays.copyOf(view, view.length);
  }

  public final void animateProperty(String property, float... values) {
    Intrinsics.checkNotNullParameter(values, "values");
    for (View view : this.views) {
      ArrayList<Animator> animatorList = this.animators;
      float[] objArr = Arrays.copyOf(values, values.length);
      Intrinsics.checkNotNullParameter(objArr, "values");
      animatorList.add(ObjectAnimator.ofFloat(view, property,
          Arrays.copyOf(objArr, objArr.length)));
    }
  }

  public final void animateScale(float... scale) {
    float[] objArr = Arrays.copyOf(scale, scale.length);
    Intrinsics.checkNotNullParameter(objArr, "scaleX");
    animateProperty("scaleX", Arrays.copyOf(objArr, objArr.length));
    float[] objArr2 = Arrays.copyOf(scale, scale.length);
    Intrinsics.checkNotNullParameter(objArr2, "scaleY");
    animateProperty("scaleY", Arrays.copyOf(objArr2, objArr2.length));
  }
}
