/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryB extends ThemeResources.ImageEntry {
    public ThemeEntryB(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
