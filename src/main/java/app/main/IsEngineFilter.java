package app.main;

import cn.garlavik.aq.module.common.Engine;
import app.function.Function1;
import app.internal.Intrinsics;
import app.internal.LambdaBase;

public final class IsEngineFilter extends LambdaBase implements Function1 {

    public static final IsEngineFilter INSTANCE = new IsEngineFilter(1);

    public IsEngineFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object item) {
        Intrinsics.checkNotNullParameter(item, "it");

        return item instanceof Engine;
    }
}
