/*
 * Forwards a long click on an engine item's image to the holder's onItemLongClick with this
 * engine, ignoring the view argument.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import cn.garlavik.aq.module.common.Engine;

public final class ImageMenuAction extends Lambda implements Function1 {
   public final EngineViewHolder owner;
   public final Engine engine;

   public ImageMenuAction(EngineViewHolder engineViewHolder, Engine engine2) {
      super(1);
      this.owner = engineViewHolder;
      this.engine = engine2;
   }

   @Override
   public final Object invoke(Object imageView) {
      this.owner.onItemLongClick.invoke(this.engine);
      return Unit.INSTANCE;
   }
}
