/*
 * Image entry whose constructor overwrites the inherited colors array with one fixed entry.
 */
package app.layout;

import app.image.ThemeResources;

public final class LayoutEntryJ extends ThemeResources.ImageEntry {
  public LayoutEntryJ(ThemeResources.DrawableLoader loader) {
    super(loader);
    colors = new String[]{"#FF000000"};
  }
}
