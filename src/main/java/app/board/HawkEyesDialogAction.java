package app.board;

import android.widget.CheckBox;

import com.google.android.gms.internal.ads.qb;

import app.function.Function0;
import jvm.LambdaBase;
import app.base.BaseActivity;
import runtime.Unit;

public final class HawkEyesDialogAction extends LambdaBase implements Function0 {
    public final CheckBox $checkBox;
    public final HawkSegment owner;

    public HawkEyesDialogAction(CheckBox checkBox, HawkSegment hawkSegment) {
        super(0);
        this.owner = hawkSegment;
        this.$checkBox = checkBox;
    }

    @Override
    public final Object invoke() {
        HawkSegment hawkSegment = this.owner;
        BaseActivity baseActivity = hawkSegment.activity;
        qb.j(baseActivity, null, new HawkEyeMenuContinuation(hawkSegment, this.$checkBox, null), 3);
        return Unit.INSTANCE;
    }
}
