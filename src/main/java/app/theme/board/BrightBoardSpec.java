/*
 * A board image spec made only by ImageSpec's constructor, with no overrides.
 */
package app.theme.board;

import app.image.ThemeResources;

public final class BrightBoardSpec extends ThemeResources.ImageSpec {
    public BrightBoardSpec(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
