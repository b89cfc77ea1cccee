/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryE extends ThemeResources.ImageEntry {
  public LayoutEntryE(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
