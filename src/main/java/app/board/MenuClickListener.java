/*
 * Opens a share popup, 150 wide, anchored on the clicked icon and listing eight labels;
 * TreeMenuCallback of kind 0 receives the choice.
 */
package app.board;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MenuClickListener extends Lambda implements Function1 {
    public final HawkSegment owner;

    public MenuClickListener(HawkSegment hawkSegment) {
        super(1);
        this.owner = hawkSegment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an ImageView, or the cast throws ClassCastException.
        ImageView view = (ImageView) obj;
        HawkSegment hawkSegment = this.owner;
        XPopup.Builder builder = new XPopup.Builder(hawkSegment.activity);
        builder.atView(view);
        builder.popupWidth(150);
        // TreeMenuCallback matches the chosen entry by its label text, not its position. The order
        // may change, but each string must equal the one it is compared with.
        Context context = hawkSegment.activity;
        // Share menu attached to the clicked icon
        builder.asAttachList(new String[]{context.getString(2131886980), context.getString(2131886982), context.getString(2131886984),
                context.getString(2131886983), context.getString(2131886981), context.getString(2131886903),
                context.getString(2131886349), context.getString(2131886350)}, null, new TreeMenuCallback(hawkSegment, 0)).show();
        return Unit.INSTANCE;
    }
}
