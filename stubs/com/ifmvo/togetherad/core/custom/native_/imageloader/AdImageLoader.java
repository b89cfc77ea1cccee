// Stand-in for TogetherAd (com.github.ifmvo:TogetherAd, core), which the registry doesn't serve:
// loads an ad's image into a view.
package com.ifmvo.togetherad.core.custom.native_.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface AdImageLoader {
    void loadImage(Context context, ImageView imageView, String imgUrl);
}
