/*
 * A board image spec whose only step is calling ImageSpec's constructor with the loader.
 */
package app.theme.board;

import app.image.ThemeResources;

public final class LizzieBoardSpec extends ThemeResources.ImageSpec {
    public LizzieBoardSpec(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
    }
}
