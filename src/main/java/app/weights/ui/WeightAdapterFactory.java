package app.weights.ui;

public final class WeightAdapterFactory extends L6.k_2 implements K6.a_2 {
    public final LocalWeightListFragment owner;

    public WeightAdapterFactory(final LocalWeightListFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return new WeightViewHolder(new WeightDeleteAction(this.owner));
    }
}
