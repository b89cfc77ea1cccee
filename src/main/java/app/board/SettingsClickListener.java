/*
 * Click callback that opens SettingsActivity from the owning segment's activity with an explicit
 * Intent. The clicked object is ignored, and the owner is read only as an ActivityModule because
 * just its activity is needed.
 */
package app.board;

import android.content.Intent;

import cn.garlavik.aq.module.settings.SettingsActivity;

import app.base.ActivityModule;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SettingsClickListener extends Lambda implements Function1 {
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
