/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryI extends ThemeResources.ImageEntry {
    public ThemeEntryI(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
