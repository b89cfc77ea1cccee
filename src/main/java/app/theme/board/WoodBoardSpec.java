/*
 * A board image spec that leaves every field as ImageSpec's constructor sets it.
 */
package app.theme.board;

import app.image.ThemeResources;

public final class WoodBoardSpec extends ThemeResources.ImageSpec {
    public WoodBoardSpec(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
