/*
 * Shared binder for rows that need no data binding, such as the Marker rows in LeelaAnalyseSetup;
 * it only enforces its argument contract and returns Unit.
 */
package app.ui2;

import app.listener.EmptyViewHolder;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoopBindAction extends Lambda implements Function3 {
   public static final NoopBindAction INSTANCE = new NoopBindAction(3);

   public NoopBindAction(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object context, Object position, Object data) {
      EmptyViewHolder bindContext = (EmptyViewHolder)context;
      ((Number)position).intValue();
      Intrinsics.checkNotNullParameter(bindContext, "$this$onBind");
      Intrinsics.checkNotNullParameter(data, "<anonymous parameter 1>");
      return Unit.INSTANCE;
   }
}
