/*
 * A no-argument function that, on each call, looks up a child view of the stored WinrateBar by a
 * raw resource id.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import cn.garlavik.aq.view.WinrateBar;

public final class WinrateTextViewLookup extends Lambda implements Function0 {
  public final WinrateBar winrateBar;
  
  public WinrateTextViewLookup(WinrateBar winrateBar) {
    super(0);
    this.winrateBar = winrateBar;
  }
  
  @Override
  public Object invoke() {
    // Yields null when no descendant has this id.
    return this.winrateBar.findViewById(2131296417);
  }
}
