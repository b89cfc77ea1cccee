package app.ads.legacy;

import Y3.n_2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

@Deprecated
public final class DeprecatedFrameAdView extends FrameLayout {
    public DeprecatedFrameAdView(Context context) {
        super(context);
    }

    public void setMediaContent(n_2 mediaContent) {
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
