/*
 * A board image spec that replaces ImageSpec's path with a colour string and sets its line width,
 * shadow radius and dark and light colours.
 */
package app.theme.board;

import app.image.ThemeResources;

public final class GrainBoardSpec extends ThemeResources.ImageSpec {
    public GrainBoardSpec(ThemeResources.DrawableLoader drawableLoader) {
        super(drawableLoader);
        this.path = "#FFE0B46C";
        this.lineWidth = 3.5f;
        this.shadowRadius = 2f;
        this.darkColor = "#FF000000";
        this.lightColor = "#FFFFFFFF";
    }
}
