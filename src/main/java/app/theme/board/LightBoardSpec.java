/*
 * A board image spec built by ImageSpec's constructor alone, overriding no field.
 */
package app.theme.board;

import app.image.ThemeResources;

public final class LightBoardSpec extends ThemeResources.ImageSpec {
    public LightBoardSpec(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
