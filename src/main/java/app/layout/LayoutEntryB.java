/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryB extends ThemeResources.ImageEntry {
  public LayoutEntryB(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
