package app.ui2;

import app.listener.BindContext;
import app.function.Function3;
import jvminternal.Intrinsics;
import jvminternal.Lambda;
import stdlib.Unit;

public final class NoopBindAction extends Lambda implements Function3 {
   public static final NoopBindAction INSTANCE = new NoopBindAction(3);

   public NoopBindAction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object context, Object position, Object data) {
      BindContext bindContext = (BindContext)context;
      ((Number)position).intValue();
      Intrinsics.checkNotNullParameter(bindContext, "$this$onBind");
      Intrinsics.checkNotNullParameter(data, "<anonymous parameter 1>");
      return Unit.INSTANCE;
   }
}
