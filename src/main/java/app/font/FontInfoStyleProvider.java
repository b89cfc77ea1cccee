package app.font;

import androidx.core.provider.FontsContractCompat;

/** Weight and italic flag of a font from a font provider, for TypefaceLoader.pickBestMatch. */
public final class FontInfoStyleProvider implements TypefaceLoader.FontStyleProvider<FontsContractCompat.FontInfo> {
    @Override
    public int getWeight(FontsContractCompat.FontInfo info) {
        return info.getWeight();
    }

    @Override
    public boolean isItalic(FontsContractCompat.FontInfo info) {
        return info.isItalic();
    }
}
