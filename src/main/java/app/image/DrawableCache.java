/*
 * Sizes drawable entries of an LruCache, so the limit given to the constructor is measured in
 * approximate bytes.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

public final class DrawableCache extends LruCache {
    @Override
    public final int sizeOf(Object key, Object value) {
        // A colour drawable counts as 4, and a bitmap drawable counts its pixel bytes. For
        // example, a 100x50 ARGB_8888 bitmap has 400 row bytes times 50 rows, which is 20000.
        // Recycled, missing or other drawables count 0.
        Drawable drawable = (Drawable) value;
        int size = 0;
        if (drawable instanceof ColorDrawable) {
            return 4;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                size = bitmap.getRowBytes() * bitmap.getHeight();
            }
        }
        return size;
    }

    public DrawableCache(int maxSize) {
        super(maxSize);
    }
}
