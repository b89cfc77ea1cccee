/*
 * Image entry that passes its drawable loader unchanged to the superclass.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryG extends ThemeResources.ImageEntry {
  public LayoutEntryG(ThemeResources.DrawableLoader loader) {
    super(loader);
  }
}
