/*
 * Zero-argument callback whose invoke does nothing and returns Unit.INSTANCE; INSTANCE is one shared copy
 * built with receiverCount 0.
 */
package app.splashad;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpCallback extends Lambda implements kotlin.jvm.functions.Function0 {
  public static final NoOpCallback INSTANCE = new NoOpCallback(0);

  public NoOpCallback(int receiverCount) {
    super(receiverCount);
  }

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
