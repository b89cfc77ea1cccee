/*
 * Plays a batch of property animations together as one AnimatorSet. AnimationGroups collect
 * animators into animationSets, and start gathers them all, makes each ValueAnimator play once,
 * and runs them in parallel for duration milliseconds. Animators can be chained through
 * parentAnimator and childAnimator; starting a chained one runs the head instead, and a listener
 * built from this animator is attached for the set's end.
 */
package extensions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class ViewAnimator {

  public final ArrayList<AnimationGroup> animationSets;

  public ViewAnimator() {
    animationSets = new ArrayList<AnimationGroup>();
    duration = 3000;
    parentAnimator = null;
    // ValueAnimator.RESTART
    repeatMode = 1;
  }

  public long duration;

  public ViewAnimator parentAnimator;

  public ViewAnimator childAnimator;

  public Function0<Unit> showAction;
  public Function0<Unit> hideAction;

  public final int repeatMode;

  public final void start() {
    // A chained animator always starts from the head of the chain.
    if (parentAnimator != null) {
      parentAnimator.start();
      return;
    }

    ArrayList<Animator> animators = new ArrayList<Animator>();
    for (AnimationGroup group : animationSets) {
      animators.addAll(group.animators);
    }

    for (Animator i : animators) {
      if (i instanceof ValueAnimator) {
        ((ValueAnimator) i).setRepeatCount(0);
        ((ValueAnimator) i).setRepeatMode(this.repeatMode);
        ((ValueAnimator) i).setEvaluator(null);
      }
    }

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(animators);
    // The set's duration overrides each child animator's own duration, so all of them run for the
    // same time.
    animatorSet.setDuration(this.duration);
    animatorSet.setStartDelay(0);

    animatorSet.addListener(
        new AnimatorEndListener(this));

    animatorSet.start();
  }

}
