/*
 * Click action for an ImageView that steps the GuessFragment's game controller back one move with
 * goPrevious. The view argument is only null-checked.
 */
package app.guess2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.widget.ImageView;
import kotlin.Unit;

public final class ImageViewNextAction extends Lambda implements Function1 {
    public final GuessFragment host;

    public ImageViewNextAction(GuessFragment guessFragment) {
        super(1);
        this.host = guessFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        this.host.gameController.goPrevious();
        return Unit.INSTANCE;
    }
}
