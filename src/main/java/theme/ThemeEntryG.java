/*
 * ImageEntry subtype that only passes its drawable loader to the base constructor.
 */
package theme;

import app.image.ThemeResources;

public final class ThemeEntryG extends ThemeResources.ImageEntry {
    public ThemeEntryG(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
