/*
 * Zero-argument callback whose invoke does nothing and returns l_2.a; INSTANCE is one shared copy
 * built with receiverCount 0.
 */
package app.splashad;

import L6.k_2;

import x6.l_2;

public final class NoOpCallback extends k_2 implements K6.a_2 {
  public static final NoOpCallback INSTANCE = new NoOpCallback(0);

  public NoOpCallback(int receiverCount) {
    super(receiverCount);
  }

  @Override
  public final Object invoke() {
    return l_2.a;
  }
}
