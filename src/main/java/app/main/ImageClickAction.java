/*
 * Forwards a click on an engine item's image to the holder's onItemClick with this engine,
 * ignoring the view argument.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import cn.garlavik.aq.module.common.Engine;

public final class ImageClickAction extends Lambda implements Function1 {
   public final EngineViewHolder owner;
   public final Engine engine;

   public ImageClickAction(EngineViewHolder engineViewHolder, Engine engine2) {
      super(1);
      this.owner = engineViewHolder;
      this.engine = engine2;
   }

   @Override
   public final Object invoke(Object imageView) {
      this.owner.onItemClick.invoke(this.engine);
      return Unit.INSTANCE;
   }
}
