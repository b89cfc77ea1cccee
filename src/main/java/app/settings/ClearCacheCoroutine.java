/*
 * Clears cached files for the settings screen as the body of a suspend lambda. invoke builds a
 * fresh instance through create and runs invokeSuspend at once, with no suspension point. It
 * deletes three directories from StorageDirs and the uri folder in the app cache, then posts an
 * ActionRunnable with code 3 for the activity to the UI thread.
 */
package app.settings;

import app.main.StorageDirs;

import kotlin.io.FilesKt;
import app.util.PathUtils;

import cn.garlavik.aq.module.settings.SettingsActivity;

import java.io.File;

import kata.remote.ActionRunnable;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.garlavik.aq.module.settings.SettingsActivity$initView$4$1$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SettingsActivity activity;

  public ClearCacheCoroutine(SettingsActivity settingsActivity, Continuation<? super ClearCacheCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.activity = settingsActivity;
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((ClearCacheCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ClearCacheCoroutine(activity, (Continuation) continuation);
  }

  @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
  public final Object invokeSuspend(Object obj) {

    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

    // Rethrows if the coroutine was resumed with a failure, before anything is deleted.
    ResultKt.throwOnFailure(obj);
    // The boolean results of deleteRecursively are ignored, so a failed delete still moves on to
    // the next directory.
    FilesKt.deleteRecursively(new File(StorageDirs.directoryFor(-3)));
    FilesKt.deleteRecursively(new File(StorageDirs.directoryFor(-5)));
    FilesKt.deleteRecursively(new File(StorageDirs.directoryFor(-4)));

    SettingsActivity context = activity;
    File externalCacheDir = context.getExternalCacheDir();
    // Uses the external cache dir, or the internal one when getExternalCacheDir returns null.
    FilesKt.deleteRecursively(new File(PathUtils.join((externalCacheDir == null ? context.getCacheDir() : externalCacheDir).getAbsolutePath(), "/uri/")));
    // The follow-up goes through runOnUiThread because this body runs on whatever dispatcher
    // launched it.
    context.runOnUiThread(new ActionRunnable(3, context));
    return Unit.INSTANCE;
  }
}
