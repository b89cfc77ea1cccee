/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryN extends ThemeResources.ImageEntry {
    public ThemeEntryN(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
