/*
 * Dialog click listener that ignores every click; one shared INSTANCE suffices since it holds no
 * state.
 */
package app.ads.dispatch;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
