/*
 * Builds one IconDrawable on the first createIcon call, with that call's context, and returns the
 * same one after that; the show and hide callbacks skip start and stop until it exists.
 */
package app.res;

import android.content.Context;

import app.drawable.IconDrawable;

/**
 * A turning loading icon: it turns while shown and stops when hidden.
 */
public class DefaultResourceProvider implements ResourceProvider {
    private IconDrawable icon;

    @Override
    public IconDrawable createIcon(Context context) {
        if (icon == null) {
            icon = new IconDrawable(context);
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
