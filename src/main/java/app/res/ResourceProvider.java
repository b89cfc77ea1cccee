package app.res;

import android.content.Context;

import app.drawable.IconDrawable;

/**
 * The icon of a list's "next page" row, and what to do when it is shown or hidden.
 */
public interface ResourceProvider {
    IconDrawable createIcon(Context context);

    void onIconShown();

    void onIconHidden();
}
