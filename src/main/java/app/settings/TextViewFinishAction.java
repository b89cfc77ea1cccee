/*
 * A one-argument click handler that finishes the captured settings activity whatever text view it
 * is passed.
 */
package app.settings;

import android.widget.TextView;

import cn.garlavik.aq.module.settings.SettingsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextViewFinishAction extends Lambda implements Function1 {
  public final SettingsActivity activity;

  public TextViewFinishAction(SettingsActivity settingsActivity) {
    super(1);
    this.activity = settingsActivity;
  }

  @Override
  public final Object invoke(Object textView) {
    // A null view throws here before finish runs.
    Intrinsics.checkNotNullParameter((TextView) textView, "it");
    activity.finish();
    return Unit.INSTANCE;
  }

}
