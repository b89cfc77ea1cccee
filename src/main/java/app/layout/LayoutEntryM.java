/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryM extends ThemeResources.ImageEntry {
  public LayoutEntryM(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
