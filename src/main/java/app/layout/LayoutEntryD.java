/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryD extends ThemeResources.ImageEntry {
  public LayoutEntryD(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
