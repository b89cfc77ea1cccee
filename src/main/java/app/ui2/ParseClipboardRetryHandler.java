/*
 * Retry-path dialog callback that reloads the saved path with no url and the flag set to false,
 * whatever boolean the dialog delivers.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ParseClipboardRetryHandler extends Lambda implements Function1 {
   public final SgfFileLoader this_showParseClipboardDialog$inlined;
   public final String path;

   public ParseClipboardRetryHandler(SgfFileLoader segment, String path) {
      super(1);
      this.this_showParseClipboardDialog$inlined = segment;
      this.path = path;
   }

   @Override
   public final Object invoke(Object value) {
      ((Boolean)value).getClass();
      SgfFileLoader.loadSgfAsync(this.this_showParseClipboardDialog$inlined, this.path, null, false, 30);
      return Unit.INSTANCE;
   }
}
