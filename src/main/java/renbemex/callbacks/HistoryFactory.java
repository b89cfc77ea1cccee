/*
 * Creates a fresh TextItemViewHolder on each call, so every history row view gets its own holder;
 * the shared INSTANCE holds no state.
 */
package renbemex.callbacks;

public final class HistoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final HistoryFactory INSTANCE = new HistoryFactory(0);


    public HistoryFactory(int i) {
        super(i);
    }


    @Override
    public final Object invoke() {
        return new TextItemViewHolder();
    }
}
