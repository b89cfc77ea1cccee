/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryH extends ThemeResources.ImageEntry {
  public LayoutEntryH(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
