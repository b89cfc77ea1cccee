/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryK extends ThemeResources.ImageEntry {
    public ThemeEntryK(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
