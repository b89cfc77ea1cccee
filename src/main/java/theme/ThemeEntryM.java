/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryM extends ThemeResources.ImageEntry {
    public ThemeEntryM(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
