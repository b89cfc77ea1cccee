/*
 * Zero-argument callback that passes the stored view to block only when enabled is false;
 * ShakeAnimationLambda sets it as the second animator's showAction, paired with
 * ConditionalInvokeAction2 for the true case.
 */
package extensions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalInvokeAction extends Lambda implements Function0 {
  public final boolean enabled;
  public final Function1<Object, Unit> block;
  public final View view;

  public ConditionalInvokeAction(boolean enabled, Function1<Object, Unit> block, View view) {
    super(0);
    this.enabled = enabled;
    this.block = block;
    this.view = view;
  }

  @Override
  public final Object invoke() {
    if (!enabled) {
      block.invoke(view);
    }
    return Unit.INSTANCE;
  }
}
