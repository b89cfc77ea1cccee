/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryF extends ThemeResources.ImageEntry {
    public ThemeEntryF(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
