/*
 * Abstract description of an ad image: subclasses supply the drawable, aspect ratio and URI, while
 * width and height report -1 unless overridden.
 */
package app.ads.legacy;

import android.graphics.drawable.Drawable;
import android.net.Uri;

@Deprecated
public abstract class NativeAdImage {
    public abstract Drawable getDrawable();

    public abstract double getAspectRatio();

    public abstract Uri getImageUri();

    public int getWidth() {
        return -1;
    }

    public int getHeight() {
        return -1;
    }
}
