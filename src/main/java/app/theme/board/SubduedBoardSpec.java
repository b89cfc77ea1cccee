/*
 * A board image spec built by ImageSpec's constructor alone, overriding no field.
 */
package app.theme.board;

import app.image.ThemeResources;

public final class SubduedBoardSpec extends ThemeResources.ImageSpec {
    public SubduedBoardSpec(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
