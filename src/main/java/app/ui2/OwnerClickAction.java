/*
 * Click handler for an image view that ignores the view itself and asks the owning GamePanel to
 * update its heat map.
 */
package app.ui2;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OwnerClickAction extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final GamePanel owner;

    public OwnerClickAction(GamePanel gamePanel) {
        super(1);
        this.owner = gamePanel;
    }

    @Override
    public final Unit invoke(ImageView imageView) {
        this.owner.updateHeatMap();
        return Unit.INSTANCE;
    }
}
