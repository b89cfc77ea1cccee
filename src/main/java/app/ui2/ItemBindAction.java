/*
 * Shared stateless binder that forwards each bind call to the item holder inside a
 * BoundViewHolder, passing the position and data unchanged.
 */
package app.ui2;

import app.listener.BoundViewHolder;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ItemBindAction extends Lambda implements Function3 {
   public static final ItemBindAction INSTANCE = new ItemBindAction(3);

   @Override
   public final Object invoke(Object binding, Object position, Object data) {
      BoundViewHolder itemBinding = (BoundViewHolder)binding;
      // The position arrives boxed, so a non-Number value fails here with a ClassCastException
      // before the null checks run.
      int index = ((Number)position).intValue();
      Intrinsics.checkNotNullParameter(itemBinding, "$this$onBind");
      Intrinsics.checkNotNullParameter(data, "data");
      itemBinding.itemHolder.bindData(index, data);
      return Unit.INSTANCE;
   }

   public ItemBindAction(int arity) {
      super(arity);
   }
}
