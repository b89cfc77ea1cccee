/*
 * Holds the suspension state of EngineManager.updateEngines: the last resumed value and a label.
 * On each resume it calls updateEngines again with the same manager and itself as the
 * continuation, so the call carries on from the state kept here.
 */
package app.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.garlavik.aq.module.common.EngineManager", f = "EngineManager.kt", l = {576}, m = "updateEngines")
public final class UpdateEnginesContinuation extends ContinuationImpl {

  public int label;
  public Object result;
  // The EngineManager instance that the resumed call works on again.
  public final EngineManager engineManager;

  public UpdateEnginesContinuation(EngineManager manager, Continuation<? super UpdateEnginesContinuation> completion) {
    super((Continuation) completion);
    this.engineManager = manager;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    result = value;
    // Sets the top bit of label on each resume, alongside whatever state its lower bits hold.
    label |= Integer.MIN_VALUE;
    return EngineManager.updateEngines(engineManager, null, this);
  }
}
