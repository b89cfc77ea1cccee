/*
 * A Function0 whose invoke creates a new ClickableLinkMovement; its single shared instance feeds
 * the lazy value in ClickableLinkMovement.
 */
package app.span;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClickableLinkMovementFactory extends Lambda implements Function0 {
    public static final ClickableLinkMovementFactory instance = new ClickableLinkMovementFactory(0);

    @Override
    public final Object invoke() {
        return new ClickableLinkMovement();
    }

    public ClickableLinkMovementFactory(int i) {
        super(i);
    }
}
