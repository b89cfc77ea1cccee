/*
 * A no-argument function object that finishes the captured settings activity and returns Unit.
 */
package app.settings;

import cn.garlavik.aq.module.settings.SettingsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
  public final SettingsActivity activity;

  public FinishActivityAction(SettingsActivity settingsActivity) {
    super(0);
    this.activity = settingsActivity;
  }

  @Override
  public final Object invoke() {
    activity.finish();
    return Unit.INSTANCE;
  }
}
