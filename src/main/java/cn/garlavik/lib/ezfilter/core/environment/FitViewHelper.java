package cn.garlavik.lib.ezfilter.core.environment;

/**
 * Keeps a preview view at the content's aspect ratio (width / height) inside the space its parent
 * offers. A 90-degree rotation turns the ratio over.
 */
public class FitViewHelper {

    public enum ScaleType {
        FIT_CENTER
    }

    public ScaleType scaleType = ScaleType.FIT_CENTER;
    public float aspectRatio;
    public int rotate90Degrees;
    public int measuredWidth;
    public int measuredHeight;

    /**
     * Works out measuredWidth and measuredHeight for the given space; without a ratio the view takes
     * the whole space.
     */
    public void calculateMeasure(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
        if (aspectRatio <= 0 || width == 0 || height == 0) {
            return;
        }
        float ratio = rotate90Degrees % 2 == 1 ? 1 / aspectRatio : aspectRatio;
        if ((float) width / height > ratio) {
            measuredWidth = Math.round(height * ratio);
        } else {
            measuredHeight = Math.round(width / ratio);
        }
    }
}
