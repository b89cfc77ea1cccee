/*
 * Coroutine body that, when run, deletes the temporary and share directories from StorageDirs
 * together with all their contents. It never suspends, so the whole cleanup happens in one step on
 * whatever dispatcher launches it.
 */
package app.main;

import kotlin.io.FilesKt;
import java.io.File;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.garlavik.aq.module.common.Storage$init$1", f = "Storage.kt", l = {}, m = "invokeSuspend")
public final class StorageInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // The arity goes straight to SuspendLambda. create passes 2, for the scope and the continuation.
  public StorageInitCoroutine(int index, Continuation completion) {
    super(index, completion);
  }

  // Not meant to be called; always fails.
  public StorageInitCoroutine() {
    super(0, null);
    throw null;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Each invoke makes a new instance through create and runs its body at once, with Unit as the
    // resume value.
    return ((StorageInitCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new StorageInitCoroutine(2, completion);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume value is rethrown before anything is deleted.
    ResultKt.throwOnFailure(object);
    // directoryFor(-3) and directoryFor(-5) first create tmpDir and shareDir if they are absent,
    // and deleteRecursively then removes them with everything inside. The boolean it returns is
    // not looked at. A later directoryFor call with the same key creates the directory again.
    FilesKt.deleteRecursively(new File(StorageDirs.directoryFor(-3)));
    FilesKt.deleteRecursively(new File(StorageDirs.directoryFor(-5)));
    return Unit.INSTANCE;
  }
}
