/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryI extends ThemeResources.ImageEntry {
  public LayoutEntryI(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
