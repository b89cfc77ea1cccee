package app.board;

import android.content.Context;
import android.widget.ImageView;

import popup.PopupFactory;
import popupinfo.PopupInfo;

import app.function.Function1;
import jvm.LambdaBase;
import runtime.Unit;

public final class MenuClickListener extends LambdaBase implements Function1 {
    public final HawkSegment owner;

    public MenuClickListener(HawkSegment hawkSegment) {
        super(1);
        this.owner = hawkSegment;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageView view = (ImageView) obj;
        HawkSegment hawkSegment = this.owner;
        PopupFactory.Builder builder = new PopupFactory.Builder(hawkSegment.activity);
        PopupInfo info = builder.info;
        info.atView = view;
        info.popupWidth = 150;
        Context context = hawkSegment.activity;
        // Share menu attached to the clicked icon
        builder.attachList(new String[]{context.getString(2131886980), context.getString(2131886982), context.getString(2131886984),
                context.getString(2131886983), context.getString(2131886981), context.getString(2131886903),
                context.getString(2131886349), context.getString(2131886350)}, new TreeMenuCallback(hawkSegment, 0)).show();
        return Unit.INSTANCE;
    }
}
