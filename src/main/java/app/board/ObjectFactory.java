/*
 * Shared zero-argument factory that creates a new LeelaAnalyseMoveHolder on each invoke;
 * ItemViewCreator calls it once per item view it sets up.
 */
package app.board;

import app.ui3.LeelaAnalyseMoveHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactory extends Lambda implements Function0 {
    public static final ObjectFactory INSTANCE = new ObjectFactory(0);

    public ObjectFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new LeelaAnalyseMoveHolder();
    }
}
