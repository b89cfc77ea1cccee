/*
 * RelativeLayout subclass that adds no behaviour beyond its Context constructor.
 */
package app.ads.legacy;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class DeprecatedRelativeAdView extends RelativeLayout {
    public DeprecatedRelativeAdView(Context context) {
        super(context);
    }
}
