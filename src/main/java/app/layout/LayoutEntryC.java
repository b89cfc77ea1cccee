/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryC extends ThemeResources.ImageEntry {
  public LayoutEntryC(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
