/*
 * Coroutine body for the retry path. It shows the same refresh-interval dialog as
 * ParseClipboardCoroutine but with the flag set to true, and hands the result to
 * ParseClipboardRetryHandler, which reloads the path without the game. create copies the captured
 * loader, game and path into a new instance for the given completion, invoke runs that copy, and
 * invokeSuspend finishes in one step.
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
   c = "cn.garlavik.aq.module.game.segments.GameMenuBarSegment$showParseClipboardDialog$1$2$1",
   f = "GameMenuBarSegment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ParseClipboardRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SgfFileLoader this$0;
   public final SgfGame game;
   public final String path;

   public ParseClipboardRetryCoroutine(SgfFileLoader segment, SgfGame game, String path, Continuation<? super ParseClipboardRetryCoroutine> completion) {
      super(2, (Continuation)completion);
      this.this$0 = segment;
      this.game = game;
      this.path = path;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke never runs this instance itself; it starts the copy that create returns, with a
      // Unit input.
      return ((ParseClipboardRetryCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SgfGame game = this.game;
      String path = this.path;
      return (Continuation<Unit>)(Continuation)new ParseClipboardRetryCoroutine(this.this$0, game, path, (Continuation)completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result is rethrown before the dialog is built.
      ResultKt.throwOnFailure(result);
      SgfFileLoader segment = this.this$0;
      BaseActivity activity = segment.activity;
      Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1002543889(...)");
      // Only the path reaches the handler; the game is used just to fill the dialog. No suspension
      // point follows, so Unit is returned directly.
      ParseClipboardRetryHandler handler = new ParseClipboardRetryHandler(segment, this.path);
      DialogHelper.showRefreshIntervalDialog(activity, this.game, true, handler);
      return Unit.INSTANCE;
   }
}
