/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryF extends ThemeResources.ImageEntry {
  public LayoutEntryF(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
