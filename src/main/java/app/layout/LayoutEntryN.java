/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryN extends ThemeResources.ImageEntry {
  public LayoutEntryN(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
