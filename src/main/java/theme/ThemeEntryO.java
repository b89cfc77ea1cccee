/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryO extends ThemeResources.ImageEntry {
    public ThemeEntryO(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
