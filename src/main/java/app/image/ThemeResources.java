/*
 * Describes a visual theme: three colour strings, a board ImageSpec and two stone ImageEntry sets,
 * whose string sources become drawables through DrawableLoader. The loader keeps results in a
 * DrawableCache keyed by the source string, so sources that are the same string share one
 * drawable. Loaders, loaded items and drawables are transient. A deserialized instance therefore
 * carries only the strings and numbers, with no loader.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;

public final class ThemeResources implements Serializable {
    public final ColorSet colors = new ColorSet();
    public ImageSpec spec;
    public ImageEntry entryOne;
    public ImageEntry entryTwo;

    public static final class ColorSet implements Serializable {
        public String primary;
        public String secondary;
        public String accent;
    }

    public static final class DrawableLoader {
        public final Context context;
        public final DrawableCache cache;

        public DrawableLoader(Context context, int cacheSize) {
            DrawableCache drawableCache = new DrawableCache(cacheSize);
            this.cache = drawableCache;
            this.context = context;
        }

        // "#..." values become color drawables; asset, file and resource URIs are decoded as bitmaps
        public final Drawable getDrawable(String uri) {
            // A cache hit returns the same Drawable instance as before, so every caller of that
            // source shares it.
            Drawable drawable = (Drawable) this.cache.get(uri);
            if (drawable == null) {
                // Color.parseColor throws IllegalArgumentException for a format it does not know,
                // and nothing here catches it.
                if (uri.startsWith("#")) {
                    int parseColor = Color.parseColor(uri);
                    drawable = new ColorDrawable(parseColor);
                } else {
                    Resources resources = this.context.getResources();
                    InputStream inputStream = null;
                    Bitmap bitmap = null;
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decoding keeps the stored pixels, with no density scaling and no
                        // dithering.
                        options.inScaled = false;
                        options.inDither = false;
                        options.inInputShareable = true;
                        options.inPurgeable = true;
                        if (UriUtils.isUriOfType(2, uri)) {
                            String stripUriPrefix = UriUtils.stripUriPrefix(2, uri);
                            inputStream = this.context.getAssets().open(stripUriPrefix);
                            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                        } else if (UriUtils.isUriOfType(1, uri)) {
                            String path = UriUtils.stripUriPrefix(1, uri);
                            bitmap = BitmapFactory.decodeFile(path, options);
                        } else if (UriUtils.isUriOfType(3, uri)) {
                            String resourceId = UriUtils.stripUriPrefix(3, uri);
                            bitmap = BitmapFactory.decodeResource(this.context.getResources(), Integer.parseInt(resourceId), options);
                        } else {
                            // A source with no known prefix is treated as a plain file path.
                            bitmap = BitmapFactory.decodeFile(uri, options);
                        }
                    } catch (IOException | OutOfMemoryError e) {
                        e.printStackTrace();
                        // After a failed read or running out of memory, a drawable around whatever
                        // bitmap exists (null when decoding failed) is returned without caching,
                        // so the next request for that URI decodes again.
                        return new BitmapDrawable(resources, bitmap);
                    } finally {
                        // This runs on both the success and the failure path, so an opened asset
                        // stream is closed, or its close error is logged; only the asset branch
                        // opens a stream.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                // Everything reaching this point is cached, including a BitmapDrawable whose
                // decode returned null without throwing.
                this.cache.put(uri, drawable);
            }
            return drawable;
        }
    }

    public static class ImageEntry implements Serializable {
        /**
         * Filled on the first getDrawable call and reused after that; being transient, it is not
         * serialized.
         */
        public final transient ArrayList items = new ArrayList();
        public final transient DrawableLoader loader;
        public String[] names;
        public String title;
        public float weight;
        public String[] paths;
        public String[] colors;
        public String outlineColor;
        public float outlineWidth;

        public ImageEntry(DrawableLoader drawableLoader) {
            this.loader = drawableLoader;
        }

        // one of the stone images (paths) or colours, picked by index
        public final Drawable getDrawable(int index) {
            // paths wins whenever it is non-null; colors is used only when paths is null.
            String[] sources = this.paths != null ? this.paths : this.colors;
            if (sources == null || sources.length == 0) {
                return null;
            }
            // Loading happens once, so later changes to paths or colors are not picked up while
            // items is non-empty.
            if (this.items.isEmpty()) {
                for (String source : sources) {
                    this.items.add(this.loader.getDrawable(source));
                }
            }
            // The index wraps around the loaded set: with three items, index 4 gives item 1 and
            // index -5 gives item 2.
            return (Drawable) this.items.get(Math.abs(index) % this.items.size());
        }
    }

    public static class ImageSpec implements Serializable {
        public final transient DrawableLoader loader;
        public String alias;
        public String uri;
        public float width;
        public float height;
        public String tint;
        public transient Drawable drawable = null;
        public String path;
        public float lineWidth;
        public float shadowRadius;
        public String darkColor;
        public String lightColor;

        public ImageSpec(DrawableLoader drawableLoader) {
            this.loader = drawableLoader;
        }

        // the board image (or colour) named by path
        public final Drawable getDrawable() {
            // The drawable is loaded lazily and kept. A null path gives null every time, and a
            // later change of path is ignored once a drawable is held.
            if (this.drawable == null && this.path != null) {
                this.drawable = this.loader.getDrawable(this.path);
            }
            return this.drawable;
        }
    }

    public ThemeResources() {
        this.colors.primary = UriUtils.prefixedUri(4, String.valueOf(2131820548));
        this.colors.secondary = UriUtils.prefixedUri(4, String.valueOf(2131820563));
        this.colors.accent = UriUtils.prefixedUri(4, String.valueOf(2131820564));
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two ThemeResources compare equal whatever their contents; the constant hashCode of 0
        // stays consistent with that.
        if (this == obj) {
            return true;
        }
        return obj != null && ThemeResources.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    /** The board image and the two stone sets under the names the review report's board gives them; setGoTheme draws spec, entryOne and entryTwo. */
    public ImageSpec boardTheme;
    public ImageEntry stoneBlack;
    public ImageEntry stoneWhite;
}
