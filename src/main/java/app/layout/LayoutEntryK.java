/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryK extends ThemeResources.ImageEntry {
  public LayoutEntryK(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
