package renbemex.callbacks;

public final class HistoryFactory extends L6.k_2 implements K6.a_2 {
    public static final HistoryFactory INSTANCE = new HistoryFactory(0);


    public HistoryFactory(int i) {
        super(i);
    }


    @Override
    public final Object invoke() {
        return new HistoryItemHolder();
    }
}
