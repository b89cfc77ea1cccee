/*
 * Listener that ViewAnimator attaches to its AnimatorSet: when the set starts it runs the
 * animator's showAction, and when the set ends it runs hideAction and then starts the chained
 * childAnimator, detached from its parent first so that start runs the child itself rather than
 * the head of the chain again.
 */
package extensions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

  public final ViewAnimator animator;

  public AnimatorEndListener(ViewAnimator animator) {
    this.animator = animator;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    if (animator.showAction != null) {
      animator.showAction.invoke();
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (animator.hideAction != null) {
      animator.hideAction.invoke();
    }
    ViewAnimator child = animator.childAnimator;
    if (child != null) {
      child.parentAnimator = null;
      child.start();
    }
  }
}
