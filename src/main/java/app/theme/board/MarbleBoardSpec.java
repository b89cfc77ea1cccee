/*
 * A board image spec made only by ImageSpec's constructor, with no overrides.
 */
package app.theme.board;

import app.image.ThemeResources;

public final class MarbleBoardSpec extends ThemeResources.ImageSpec {
    public MarbleBoardSpec(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
