/*
 * Loads Android typefaces by first copying the font bytes into a uniquely named temporary file in
 * the cache directory. It then passes that file's path to Typeface.createFromFile and deletes the
 * file whatever the outcome. Both loaders return null instead of throwing when no temp file can be
 * made, the copy fails, or creation raises a runtime exception. Font selection is generic:
 * pickBestMatch scores any font type through a FontStyleProvider, and findBestMatch applies it to
 * FontsContractCompat.FontInfo arrays.
 */
package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceLoader {
    public TypefaceLoader() {
        new ConcurrentHashMap();
    }

    /**
     * Bit 0 of fontWeight selects a target weight of 700 instead of 400, and bit 1 asks for
     * italic. Each font is scored and the lowest score wins; ties go to the earliest font, since
     * only a strictly smaller score replaces the current pick. An empty array yields null.
     * Example: fontWeight 3 targets 700 italic, so a 600 upright font scores 100*2+1 = 201 and a
     * 700 italic font scores 0.
     */
    public static <T> T pickBestMatch(T[] fonts, int fontWeight, FontStyleProvider<T> styleProvider) {
        T bestMatch = null;
        int targetWeight = (fontWeight & 1) == 0 ? 400 : 700;
        boolean targetItalic = (fontWeight & 2) != 0;
        int bestScore = Integer.MAX_VALUE;
        for (T font : fonts) {
            // Lower is better: weight distance counts double, an italic mismatch adds one
            int score = (Math.abs(styleProvider.getWeight(font) - targetWeight) * 2) + (styleProvider.isItalic(font) == targetItalic ? 0 : 1);
            if (bestMatch == null || bestScore > score) {
                bestScore = score;
                bestMatch = font;
            }
        }
        return bestMatch;
    }

    /**
     * The caller keeps ownership of is and must close it; only the temp file is managed here.
     */
    public Typeface createFromStream(Context context, InputStream is) {
        File tmpFile = FontFileUtils.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!FontFileUtils.copyStreamToFile(tmpFile, is)) {
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(tmpFile.getPath());
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Follows the same flow as createFromStream, but the bytes come from the raw resource id. A
     * missing resource surfaces as Resources.NotFoundException, which is a RuntimeException, so it
     * also ends in null.
     */
    public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
        File tmpFile = FontFileUtils.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!FontFileUtils.copyResourceToFile(tmpFile, resources, id)) {
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(tmpFile.getPath());
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Supplies the weight and italic flag that pickBestMatch compares, so the scoring works for
     * any font description type.
     */
    public interface FontStyleProvider<T> {
        int getWeight(T t);

        boolean isItalic(T t);
    }

    public FontsContractCompat.FontInfo findBestMatch(int style, FontsContractCompat.FontInfo[] fonts) {
        return pickBestMatch(fonts, style, new FontInfoStyleProvider());
    }

    // Always throws a NullPointerException
    public Typeface createFromFontFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry fontFamily, Resources resources, int style) {
        throw null;
    }

    // Always throws a NullPointerException
    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        throw null;
    }
}
