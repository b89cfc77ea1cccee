/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryL extends ThemeResources.ImageEntry {
    public ThemeEntryL(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
