package app.settings;

import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import app.dialog.PickerActionListener;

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
    Intrinsics.checkNotNullParameter(view, "it");
    final SettingsActivity imageViewContainer = activity;
    XPopup.Builder builder = new XPopup.Builder(imageViewContainer);
    XPopup.Builder options = builder;
    options.atView(view);
    options.popupWidth(150);
    builder
        .asAttachList(new String[]{
                imageViewContainer.getString(2131886726),
                imageViewContainer.getString(2131886745),
                imageViewContainer.getString(2131886737),
                imageViewContainer.getString(2131886721),
                imageViewContainer.getString(2131886715)},
            null,
            new PickerActionListener(imageViewContainer))
        .show();
    return Unit.INSTANCE;
  }

}
