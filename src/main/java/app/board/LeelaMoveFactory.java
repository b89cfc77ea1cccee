package app.board;

import app.ui3.LeelaAnalyseMoveHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Makes a new holder (LeelaAnalyseMoveHolder) for each candidate-move row of the variation tab. */
public final class LeelaMoveFactory extends Lambda implements Function0 {
    public static final LeelaMoveFactory instance = new LeelaMoveFactory();

    public LeelaMoveFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LeelaAnalyseMoveHolder();
    }
}
