/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryH extends ThemeResources.ImageEntry {
    public ThemeEntryH(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
