/*
 * Callback given an engine before and after an edit. It sets the shared change flag, makes the
 * edited engine current, and puts it into the shared list in place of the original.
 */
package app.main;

import cn.garlavik.aq.module.common.Engine;

import app.list.ItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EngineEditAction extends Lambda implements Function2 {
  public final BooleanRef changed;
  public final ObjectRef<Engine> currentEngine;
  public final ItemList engineList;

  public EngineEditAction(ItemList engineList, BooleanRef changed, ObjectRef currentEngine) {
    super(2);
    this.changed = changed;
    this.currentEngine = currentEngine;
    this.engineList = engineList;
  }

  @Override
  public final Object invoke(Object firstArg, Object secondArg) {
    Engine originalEngine = (Engine) firstArg;
    Engine updatedEngine = (Engine) secondArg;
    // Either argument being null throws before any shared state is touched.
    Intrinsics.checkNotNullParameter(originalEngine, "editEngine");
    Intrinsics.checkNotNullParameter(updatedEngine, "editedEngine");
    this.changed.element = true;
    // When the edited engine was not the current one, the old current engine is pushed to the
    // front of the list and the edited engine still takes the current slot. When it was current,
    // only the reference is swapped and the list order is kept.
    if (!Intrinsics.areEqual(this.currentEngine.element, originalEngine)) {
      Engine previous = (Engine) this.currentEngine.element;
      this.currentEngine.element = updatedEngine;
      this.engineList.moveToFront(previous);
    } else {
      this.currentEngine.element = updatedEngine;
    }

    // The position is searched with the original engine, not the edited one. A negative result
    // sends the edited engine to the add branch below.
    int index = this.engineList.indexOf(originalEngine);
    // an engine deleted from the list before its kind's button edited it again is the list's again
    if (index >= 0) this.engineList.set(index, updatedEngine); else this.engineList.add(updatedEngine);
    return Unit.INSTANCE;
  }
}
