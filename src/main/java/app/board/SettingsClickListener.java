package app.board;

import android.content.Intent;

import cn.garlavik.aq.module.settings.SettingsActivity;

import app.base.ActivityModule;
import app.function.Function1;
import jvm.LambdaBase;
import runtime.Unit;

public final class SettingsClickListener extends LambdaBase implements Function1 {
    public final HawkSegment owner;

    public SettingsClickListener(HawkSegment hawkSegment) {
        super(1);
        this.owner = hawkSegment;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityModule activityModule = this.owner;
        activityModule.activity.startActivity(new Intent(activityModule.activity, SettingsActivity.class));
        return Unit.INSTANCE;
    }
}
