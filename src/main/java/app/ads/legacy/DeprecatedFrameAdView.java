/*
 * FrameLayout built from a Context whose setMediaContent and setImageScaleType have empty bodies,
 * so both calls take a value and change nothing.
 */
package app.ads.legacy;

import com.google.android.gms.ads.MediaContent;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

@Deprecated
public final class DeprecatedFrameAdView extends FrameLayout {
    public DeprecatedFrameAdView(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
