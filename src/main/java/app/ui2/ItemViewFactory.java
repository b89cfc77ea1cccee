/*
 * Turns an inflated item view into a BoundViewHolder: each call asks the source factory for an
 * ItemHolder, binds that holder to the view and pairs the two.
 */
package app.ui2;

import android.view.View;
import app.listener.BoundViewHolder;
import app.ui4.ItemHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemViewFactory extends Lambda implements Function1 {
   public final Function0 source;

   public ItemViewFactory(NodeStateFactory source) {
      super(1);
      this.source = source;
   }

   @Override
   public final Object invoke(Object item) {
      View view = (View)item;
      Intrinsics.checkNotNullParameter(view, "it");
      // The cast expects the source to yield an ItemHolder; anything else throws a
      // ClassCastException.
      ItemHolder holder = (ItemHolder)this.source.invoke();
      holder.bindView(view);
      return new BoundViewHolder<>(holder, view);
   }
}
