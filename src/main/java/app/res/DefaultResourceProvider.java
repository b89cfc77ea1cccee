package app.res;

import android.content.Context;

import app.drawable.IconDrawable;

/**
 * A turning loading icon in the theme's accent colour: it turns while shown and stops when hidden.
 */
public class DefaultResourceProvider implements ResourceProvider {
    private IconDrawable icon;

    @Override
    public IconDrawable createIcon(Context context) {
        if (icon == null) {
            android.util.TypedValue value = new android.util.TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
            icon = new IconDrawable(value.data, 3 * context.getResources().getDisplayMetrics().density);
        }
        return icon;
    }

    @Override
    public void onIconShown() {
        if (icon != null) {
            icon.start();
        }
    }

    @Override
    public void onIconHidden() {
        if (icon != null) {
            icon.stop();
        }
    }
}
