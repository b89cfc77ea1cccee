/*
 * Maps each item to Engine by a plain cast and returns it unchanged. In this package it runs after
 * IsEngineFilter, so only Engine items reach it.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EngineCastMapper extends Lambda implements Function1 {
   public static final EngineCastMapper INSTANCE = new EngineCastMapper(1);

   public EngineCastMapper(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object item) {
      // A null item throws here rather than passing on as a null Engine.
      Intrinsics.checkNotNullParameter(item, "it");

      return (Engine) item;
   }
}
