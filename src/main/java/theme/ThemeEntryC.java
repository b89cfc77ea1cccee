/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryC extends ThemeResources.ImageEntry {
    public ThemeEntryC(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
