package app.main;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.function.Function3;
import app.internal.Intrinsics;
import app.internal.LambdaBase;
import app.lang.Unit;
import cn.garlavik.aq.module.game.SgfGame;
import com.google.android.gms.internal.ads.qb;

public final class FileSelectResultHandler extends LambdaBase implements Function3 {
   public final BaseActivity activity;
   public final AlertDialog dialog;
   public final SgfGame fileHandler;

   public FileSelectResultHandler(BaseActivity activity, AlertDialog dialog, SgfGame fileHandler) {
      super(3);
      this.activity = activity;
      this.dialog = dialog;
      this.fileHandler = fileHandler;
   }

   @Override
   public final Object invoke2(Object requestCode, Object resultCode, Object data) {
      int code = ((Number)requestCode).intValue();
      int result = ((Number)resultCode).intValue();
      Intent intent = (Intent)data;
      Intrinsics.checkNotNullParameter(intent, "data");
      Uri uri = intent.getData();
      if (result == -1 && uri != null) {
         qb.j(activity, null, new SaveKifuContinuation(this.activity, this.dialog, uri, this.fileHandler, null), 3);
      }

      return Unit.INSTANCE;
   }
}
