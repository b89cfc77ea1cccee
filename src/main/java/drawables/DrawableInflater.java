/*
 * Static helpers that pass Drawable XML inflation straight to the platform. createFromXml builds a
 * new Drawable from the parser, inflate fills in an existing one, and getChangingConfigurations
 * reads a TypedArray's configuration mask. The theme argument is forwarded unchanged and may be
 * null.
 */
package drawables;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("unused")
public final class DrawableInflater {

    /**
     * Drawable.createFromXmlInner picks the Drawable type from the element the parser is currently
     * on, so the parser must already be at that element's start tag.
     */
    public static @Nullable Drawable createFromXml(@NonNull Resources res,
                                                   @NonNull XmlPullParser parser,
                                                   @NonNull AttributeSet attrs,
                                                   @Nullable Resources.Theme theme)
            throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(res, parser, attrs, theme);
    }

    public static void inflate(@NonNull Drawable drawable, @NonNull Resources res,
                               @NonNull XmlPullParser parser,
                               @NonNull AttributeSet attrs,
                               @Nullable Resources.Theme theme)
            throws IOException, XmlPullParserException {
        drawable.inflate(res, parser, attrs, theme);
    }

    /**
     * Returns the mask of configuration changes that can alter the values held in array.
     */
    public static int getChangingConfigurations(@NonNull TypedArray array) {
        return array.getChangingConfigurations();
    }
}
