/*
 * Rewrites the saved engine files from an ItemList. It clears the directory from directoryFor(-9),
 * and also the one from directoryFor(10) when media-image read permission is granted. It then
 * writes each Engine in sources as JSON to a file named by its timestamp in those directories. It
 * returns the engines written, in source order. The block never suspends, so one invokeSuspend
 * call runs it to the end.
 */
package app.main;

import kotlin.text.Charsets;
import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.module.common.Engine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.io.FileUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import app.list.ItemList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;
import ui.permission.PermissionUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "cn.garlavik.aq.module.common.EngineManager$updateEngines$list$1", f = "EngineManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateEnginesListBuilder extends SuspendLambda implements Function2<Object, Object, Object> {

  public final ItemList sources;

  public UpdateEnginesListBuilder(ItemList sources, Continuation<? super UpdateEnginesListBuilder> completion) {
    super(2, (Continuation) completion);
    this.sources = sources;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // invoke builds a fresh instance through create for every call and runs it at once. No
    // instance is reused across runs.
    return ((UpdateEnginesListBuilder)(Object)create((CoroutineScope)scope, (Continuation<?>)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>)(Continuation)(new UpdateEnginesListBuilder(this.sources, (Continuation) completion));
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the block was resumed with a failure, before any file is touched.
    ResultKt.throwOnFailure(result);
    String fullPath = StorageDirs.directoryFor(-9);
    String downloadPath = StorageDirs.directoryFor(10);
    // Clearing first means engines no longer in sources lose their files. Files for the engines
    // still present are written again below.
    FileUtils.clearDirectory(fullPath);
    AhQGoApplication app = AhQGoApplication.instance;
    if (PermissionUtilsKt.isReadMediaImagesGranted(AhQGoApplication.ContextHolder.getContext())) {
      FileUtils.clearDirectory(downloadPath);
    }

    ArrayList<Engine> engineList = new ArrayList<>();
    // Lazily keeps only Engine items and casts them, so entries of other types are skipped without
    // error. A null entry throws in IsEngineFilter.
    Sequence seq = SequencesKt.map(SequencesKt.filter(SequencesKt.asSequence(sources.iterator()), IsEngineFilter.INSTANCE), EngineCastMapper.INSTANCE);
    Iterator iterator = seq.iterator();

    while (iterator.hasNext()) {
      Object item = iterator.next();
      Engine engine = (Engine) item;
      engineList.add(engine);
      String json = EngineDialogHelper.gson.toJson(engine);
      // The timestamp alone names the file. Two engines with the same timestamp write to one file,
      // and the later one wins.
      String engineFileName = String.valueOf(engine.getTimestamp());
      File fullFile = new File(fullPath, engineFileName);
      Intrinsics.checkNotNull(json);
      // writeText replaces any existing content and encodes it as UTF-8.
      FilesKt.writeText(fullFile, json, Charsets.UTF_8);
      AhQGoApplication application = AhQGoApplication.instance;
      // Permission is checked again for each engine rather than once before the loop.
      if (PermissionUtilsKt.isReadMediaImagesGranted(AhQGoApplication.ContextHolder.getContext())) {
        File downloadFile = new File(downloadPath, engineFileName);
        FilesKt.writeText(downloadFile, json, Charsets.UTF_8);
      }
    }

    return engineList;
  }
}
