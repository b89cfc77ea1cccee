package app.span;

import K6.a_2;
import L6.k_2;

public final class ClickableLinkMovementFactory extends k_2 implements a_2 {
    public static final ClickableLinkMovementFactory instance = new ClickableLinkMovementFactory(0);

    @Override
    public final Object invoke() {
        return new ClickableLinkMovement();
    }

    public ClickableLinkMovementFactory(int i) {
        super(i);
    }
}
