/*
 * Callback run with a newly added engine. It sets the shared change flag, makes the engine current
 * and appends it to the engine list. The BooleanRef and ObjectRef come from the code that built
 * the action, so its writes are seen there.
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

public final class EngineAddAction extends Lambda implements Function1 {
  public final BooleanRef changed;
  public final ObjectRef<Engine> currentEngine;
  public final ItemList engineList;

  public EngineAddAction(ItemList engineList, BooleanRef changed, ObjectRef currentEngine) {
    super(1);
    this.changed = changed;
    this.currentEngine = currentEngine;
    this.engineList = engineList;
  }

  @Override
  public final Object invoke(Object value) {
    Engine engine = (Engine) value;
    Intrinsics.checkNotNullParameter(engine, "it");

    this.changed.element = true;
    // Only when the added engine differs from the current one is the former current engine moved
    // to the front of the list, and the new one then becomes current. An equal engine leaves the
    // current slot as it is.
    if (!Intrinsics.areEqual(this.currentEngine.element, engine)) {
      Engine previous = (Engine) this.currentEngine.element;
      this.currentEngine.element = engine;
      this.engineList.moveToFront(previous);
    }

    // add runs on both paths, so it also runs when the engine equals the current one.
    this.engineList.add(engine);
    return Unit.INSTANCE;
  }
}
