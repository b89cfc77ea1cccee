/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryA extends ThemeResources.ImageEntry {
    public ThemeEntryA(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
