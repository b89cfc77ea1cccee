/*
 * A one-argument click handler that finishes the captured settings activity whatever image view it
 * is passed.
 */
package app.settings;

import android.widget.ImageView;

import cn.garlavik.aq.module.settings.SettingsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewFinishAction extends Lambda implements Function1 {
  public final SettingsActivity activity;

  public ImageViewFinishAction(SettingsActivity settingsActivity) {
    super(1);
    this.activity = settingsActivity;
  }

  @Override
  public final Object invoke(Object imageView) {
    // A null view throws here before finish runs. A non-ImageView argument fails earlier, at the
    // cast.
    Intrinsics.checkNotNullParameter((ImageView) imageView, "it");
    activity.finish();
    return Unit.INSTANCE;
  }

}
