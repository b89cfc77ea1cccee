package app.drawable;

import android.content.Context;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * The loading icon of a list's "next page" row: the library's turning progress circle.
 */
public class IconDrawable extends CircularProgressDrawable {

    public IconDrawable(Context context) {
        super(context);
        setStyle(CircularProgressDrawable.DEFAULT);
    }
}
