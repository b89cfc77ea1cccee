/*
 * Handles the result of a file pick. It proceeds only when the result code is -1, Android's
 * RESULT_OK, and the returned Intent carries a Uri. It then launches a coroutine in the activity's
 * scope that runs saveKifuContinuation with the dialog, that Uri, the SgfGame and the callback.
 * Any other result, or a missing Uri, returns Unit and does nothing.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import sgf.SgfGame;

public final class FileSelectResultHandler extends Lambda implements Function3 {
   public final BaseActivity activity;
   public final AlertDialog dialog;
   public final SgfGame fileHandler;
   public final Function1<? super String, Unit> callback;

   public FileSelectResultHandler(BaseActivity activity, AlertDialog dialog, SgfGame fileHandler, Function1<? super String, Unit> callback) {
      super(3);
      this.activity = activity;
      this.dialog = dialog;
      this.fileHandler = fileHandler;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object requestCode, Object resultCode, Object data) {
      int code = ((Number)requestCode).intValue();
      int result = ((Number)resultCode).intValue();
      Intent intent = (Intent)data;
      // data must be non-null. A null Intent throws here, before the Uri is read.
      Intrinsics.checkNotNullParameter(intent, "data");
      Uri uri = intent.getData();
      if (result == -1 && uri != null) {
         // The activity serves as the CoroutineScope, so the save is tied to that scope and starts
         // with default start. invoke returns right away without waiting for the save to finish.
         BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> SaveKifuContinuationKt.saveKifuContinuation(this.activity, this.dialog, uri, this.fileHandler, this.callback, completion));
      }

      return Unit.INSTANCE;
   }
}
