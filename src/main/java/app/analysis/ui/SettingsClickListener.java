/*
 * Click callback that ignores its argument and starts SettingsActivity, using the
 * ReviewPresenter's activity both as the Intent's context and as the launcher, then returns Unit.
 */
package app.analysis.ui;

import android.content.Intent;

import cn.garlavik.aq.module.settings.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsClickListener extends Lambda implements Function1 {

    public final ReviewPresenter module;

    public SettingsClickListener(ReviewPresenter module) {
        super(1);
        this.module = module;
    }

    @Override
    public final Object invoke(Object it) {
        module.activity.startActivity(new Intent(module.activity, SettingsActivity.class));
        return Unit.INSTANCE;
    }
}
