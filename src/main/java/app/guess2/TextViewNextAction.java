/*
 * Click action for a TextView that calls the GuessFragment's requestNextLevel after null-checking
 * the view argument.
 */
package app.guess2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.widget.TextView;
import kotlin.Unit;

public final class TextViewNextAction extends Lambda implements Function1 {
    public final GuessFragment host;

    public TextViewNextAction(GuessFragment guessFragment) {
        super(1);
        this.host = guessFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        this.host.requestNextLevel();
        return Unit.INSTANCE;
    }
}
