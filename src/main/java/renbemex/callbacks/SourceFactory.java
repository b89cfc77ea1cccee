package renbemex.callbacks;

public final class SourceFactory extends L6.k_2 implements K6.a_2 {
    public static final SourceFactory INSTANCE = new SourceFactory(0);


    public SourceFactory(int i) {
        super(i);
    }


    @Override
    public final Object invoke() {
        return new SourceItemHolder();
    }
}
