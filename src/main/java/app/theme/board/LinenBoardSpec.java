/*
 * A board image spec that leaves every field as ImageSpec's constructor sets it.
 */
package app.theme.board;

import app.image.ThemeResources;

public final class LinenBoardSpec extends ThemeResources.ImageSpec {
    public LinenBoardSpec(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
