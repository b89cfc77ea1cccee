/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryL extends ThemeResources.ImageEntry {
  public LayoutEntryL(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
