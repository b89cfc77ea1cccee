/*
 * Callback that swaps a new engine in for the current one. It sets the shared change flag,
 * overwrites the current engine's slot in the list and then makes the new engine current.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.list.ItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EngineReplaceAction extends Lambda implements Function1 {
  public final BooleanRef changed;
  public final ItemList engineList;
  public final ObjectRef<Engine> currentEngine;

  public EngineReplaceAction(ItemList engineList, BooleanRef changed, ObjectRef currentEngine) {
    super(1);
    this.changed = changed;
    this.engineList = engineList;
    this.currentEngine = currentEngine;
  }

  @Override
  public final Object invoke(Object value) {
    Engine engine = (Engine) value;
    // A null engine throws before the flag or the list change.
    Intrinsics.checkNotNullParameter(engine, "newEngine");
    this.changed.element = true;
    // The index is looked up while currentEngine still holds the old engine. Doing the
    // reassignment first would make it search for the new engine.
    int index = this.engineList.indexOf(this.currentEngine.element);
    this.engineList.set(index, engine);
    this.currentEngine.element = engine;
    return Unit.INSTANCE;
  }
}
