/*
 * A no-argument function that, on each call, looks up the win-rate value text view inside the
 * stored WinrateBar.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import cn.garlavik.aq.R;
import cn.garlavik.aq.view.WinrateBar;

public final class WinrateValueTextLookup extends Lambda implements Function0 {
  public final WinrateBar winrateBar;
  
  public WinrateValueTextLookup(WinrateBar winrateBar) {
    super(0);
    this.winrateBar = winrateBar;
  }
  
  @Override
  public Object invoke() {
    // Searches again on each call, and yields null if the id is missing.
    return this.winrateBar.findViewById(R.id.winrateValueTextView);
  }
}
