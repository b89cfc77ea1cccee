/*
 * ImageEntry whose constructor, after the base setup, sets one opaque white fill color with a
 * black outline of width 2.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryJ extends ThemeResources.ImageEntry {
    public ThemeEntryJ(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
        this.colors = new String[]{"#FFFFFFFF"};
        this.outlineColor = "#FF000000";
        this.outlineWidth = 2.0f;
    }
}
