/*
 * Receives the boolean chosen in the refresh-interval dialog and starts an SGF load for the saved
 * path, passing the game's UR property as the url and the choice as the flag.
 */
package app.ui2;

import sgf.SgfGame;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ParseClipboardResultHandler extends Lambda implements Function1 {
   public final SgfFileLoader this_showParseClipboardDialog$inlined;
   public final String path;
   public final SgfGame this_apply;

   public ParseClipboardResultHandler(SgfFileLoader segment, String path, SgfGame game) {
      super(1);
      this.this_showParseClipboardDialog$inlined = segment;
      this.path = path;
      this.this_apply = game;
   }

   @Override
   public final Object invoke(Object value) {
      // A null value fails this unboxing with a NullPointerException.
      boolean checked = (Boolean)value;
      String url = this.this_apply.getProperty("UR");
      String path = this.path;
      SgfFileLoader.loadSgfAsync(this.this_showParseClipboardDialog$inlined, path, url, checked, 24);
      return Unit.INSTANCE;
   }
}
