/*
 * Coroutine body that shows the refresh-interval dialog for a parsed game and hands the user's
 * choice to ParseClipboardResultHandler. ParseClipboardCallback launches it. create copies the
 * captured loader, game and path into a new instance bound to the given completion, invoke starts
 * that copy, and invokeSuspend does the work in one step.
 */
package app.ui2;

import app.base.BaseActivity;
import app.main.DialogHelper;
import sgf.SgfGame;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   c = "cn.garlavik.aq.module.game.segments.GameMenuBarSegment$showParseClipboardDialog$1$1$1",
   f = "GameMenuBarSegment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ParseClipboardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SgfFileLoader this$0;
   public final SgfGame game;
   public final String path;

   public ParseClipboardCoroutine(SgfFileLoader segment, SgfGame game, String path, Continuation<? super ParseClipboardCoroutine> completion) {
      super(2, (Continuation)completion);
      this.this$0 = segment;
      this.game = game;
      this.path = path;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invoke runs a fresh copy from create with a Unit input, so this instance itself is
      // never the one executed.
      return ((ParseClipboardCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SgfGame game = this.game;
      String path = this.path;
      return (Continuation<Unit>)(Continuation)new ParseClipboardCoroutine(this.this$0, game, path, (Continuation)completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here before any UI work, so the dialog appears only on a
      // normal start.
      ResultKt.throwOnFailure(result);
      SgfFileLoader segment = this.this$0;
      BaseActivity activity = segment.activity;
      Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1002543889(...)");
      String path = this.path;
      SgfGame game = this.game;
      // The false argument distinguishes this dialog from the retry variant, which passes true. No
      // suspension point follows, so the body always returns Unit directly.
      DialogHelper.showRefreshIntervalDialog(activity, game, false, new ParseClipboardResultHandler(segment, path, game));
      return Unit.INSTANCE;
   }
}
