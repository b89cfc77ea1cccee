/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryA extends ThemeResources.ImageEntry {
  public LayoutEntryA(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
