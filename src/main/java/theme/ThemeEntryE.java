/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryE extends ThemeResources.ImageEntry {
    public ThemeEntryE(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
