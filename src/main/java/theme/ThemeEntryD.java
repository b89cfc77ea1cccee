/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryD extends ThemeResources.ImageEntry {
    public ThemeEntryD(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
