/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryO extends ThemeResources.ImageEntry {
  public LayoutEntryO(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
