/*
 * A board image spec that adds nothing to what ImageSpec's constructor sets.
 */
package app.theme.board;

import app.image.ThemeResources;

public final class CartoonBoardSpec extends ThemeResources.ImageSpec {
    public CartoonBoardSpec(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
