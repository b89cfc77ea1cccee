package app.ui2;

import android.widget.CheckBox;

import com.google.android.gms.internal.ads.qb;

import app.base.BaseActivity;
import app.function.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ForceShareHandler extends Lambda implements Function0 {
    public final GameMenuBarSegment owner;
    public final CheckBox checkBox;

    public ForceShareHandler(GameMenuBarSegment gameMenuBarSegment, CheckBox checkBox) {
        super(0);
        this.owner = gameMenuBarSegment;
        this.checkBox = checkBox;
    }

    @Override
    public final Object invoke() {
        GameMenuBarSegment gameMenuBarSegment = this.owner;
        BaseActivity activity = gameMenuBarSegment.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1002543889(...)");
        qb.j(activity, null, new ForceShareAction(gameMenuBarSegment, this.checkBox, null), 3);
        return Unit.INSTANCE;
    }
}
