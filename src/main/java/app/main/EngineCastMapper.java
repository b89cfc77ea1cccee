package app.main;

import cn.garlavik.aq.module.common.Engine;
import app.function.Function1;
import app.internal.Intrinsics;
import app.internal.LambdaBase;

public final class EngineCastMapper extends LambdaBase implements Function1 {
   public static final EngineCastMapper INSTANCE = new EngineCastMapper(1);

   public EngineCastMapper(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object item) {
      Intrinsics.checkNotNullParameter(item, "it");

      return (Engine) item;
   }
}
