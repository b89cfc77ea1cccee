/*
 * A click handler that opens a popup picker anchored to the clicked image view. The picker shows
 * five labelled items, and PickerActionListener, bound to the settings activity, handles the
 * choice.
 */
package app.settings;

import android.widget.ImageView;

import app.dialog.ImagePickerDialogBuilder;
import app.dialog.PickerActionListener;
import app.dialog.PickerOptions;

import cn.garlavik.aq.module.settings.SettingsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewPickerAction extends Lambda implements Function1 {
  public final SettingsActivity activity;

  public ImageViewPickerAction(SettingsActivity settingsActivity) {
    super(1);
    this.activity = settingsActivity;
  }

  @Override
  public final Object invoke(Object imageView) {
    ImageView view = (ImageView) imageView;
    // A null view is rejected here, before any dialog is built.
    Intrinsics.checkNotNullParameter(view, "it");
    final SettingsActivity imageViewContainer = activity;
    ImagePickerDialogBuilder builder = new ImagePickerDialogBuilder(imageViewContainer);
    PickerOptions options = builder.options;
    options.anchorView = view;
    options.popupWidth = 150;
    // The labels are read from the activity's string resources on every click, so they follow the
    // current locale. The builder returned by setItems is the one shown.
    builder
        .setItems(new String[]{
                imageViewContainer.getString(2131886726),
                imageViewContainer.getString(2131886745),
                imageViewContainer.getString(2131886737),
                imageViewContainer.getString(2131886721),
                imageViewContainer.getString(2131886715)},
            new PickerActionListener(imageViewContainer))
        .show();
    return Unit.INSTANCE;
  }

}
