package app.ui2;

import app.base.BaseActivity;
import app.sgf.SgfGame;
import com.google.android.gms.internal.ads.qb;
import app.function.Function2;
import jvminternal.Intrinsics;
import jvminternal.Lambda;
import stdlib.Unit;

public final class ParseClipboardCallback extends Lambda implements Function2 {
   public final GameMenuBarSegment owner;

   public ParseClipboardCallback(GameMenuBarSegment owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object pathValue, Object gameValue) {
      String path = (String)pathValue;
      SgfGame game = (SgfGame)gameValue;
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(game, "game");
      GameMenuBarSegment segment = this.owner;
      if(!segment.mActivity.isFinishing()) {
         BaseActivity activity = segment.mActivity;
         if(!activity.isDestroyed()) {
            qb.j(activity, null, new ParseClipboardCoroutine(segment, game, path, null), 3);
         }
      }

      return Unit.INSTANCE;
   }
}
