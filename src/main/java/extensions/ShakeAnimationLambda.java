/*
 * Plays a quick pulse on a view: one ViewAnimator scales it from 1 to distance over 100 ms, and a
 * chained second one scales it back to 1 over 100 ms. The second animator receives reverse and
 * onEnd through two conditional actions, one running onEnd when reverse is false and the other
 * when it is true. Calling start on the second animator runs the head of the chain.
 */
package extensions;

import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShakeAnimationLambda extends Lambda implements Function1 {
  public final View view;
  public final float distance;
  public final boolean reverse;
  public final Function1 onEnd;

  public ShakeAnimationLambda(ImageView view, float distance, boolean reverse, Function1 onEnd) {
    super(1);
    this.view = view;
    this.distance = distance;
    this.reverse = reverse;
    this.onEnd = onEnd;
  }

  @Override
  public final Object invoke(Object arg) {
    // The argument is only null-checked; the animation always targets the stored view.
    Intrinsics.checkNotNullParameter((View) arg, "it");
    View target = this.view;
    View[] views = {target};
    ViewAnimator first = new ViewAnimator();
    View[] firstViews = Arrays.copyOf(views, 1);
    Intrinsics.checkNotNullParameter(firstViews, "views");
    AnimationGroup firstGroup = new AnimationGroup(first, Arrays.copyOf(firstViews, firstViews.length));
    first.animationSets.add(firstGroup);
    float scale = this.distance;
    firstGroup.animateScale(1.0F, scale);
    first.duration = 100L;

    // Second step scales back and is chained after the first one.
    View[] secondViews = Arrays.copyOf(new View[]{target}, 1);
    Intrinsics.checkNotNullParameter(secondViews, "views");
    ViewAnimator second = new ViewAnimator();
    // Because of this link, second.start() defers to first.
    first.childAnimator = second;
    second.parentAnimator = first;
    View[] secondGroupViews = Arrays.copyOf(secondViews, secondViews.length);
    Intrinsics.checkNotNullParameter(secondGroupViews, "views");
    AnimationGroup secondGroup = new AnimationGroup(second, Arrays.copyOf(secondGroupViews, secondGroupViews.length));
    second.animationSets.add(secondGroup);
    secondGroup.animateScale(scale, 1.0F);
    second.duration = 100L;
    second.showAction = new ConditionalInvokeAction(reverse, onEnd, target);
    second.hideAction = new ConditionalInvokeAction2(reverse, onEnd, target);
    second.start();
    return Unit.INSTANCE;
  }
}
