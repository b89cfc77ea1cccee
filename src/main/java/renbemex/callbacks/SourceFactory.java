/*
 * Creates a new GameItemViewHolder on each call, so every game row view gets its own holder; the
 * shared INSTANCE holds no state.
 */
package renbemex.callbacks;

public final class SourceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SourceFactory INSTANCE = new SourceFactory(0);


    public SourceFactory(int i) {
        super(i);
    }


    @Override
    public final Object invoke() {
        return new GameItemViewHolder();
    }
}
