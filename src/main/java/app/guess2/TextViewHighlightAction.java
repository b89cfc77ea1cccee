/*
 * Click action for a TextView that moves the GuessFragment's game controller to the fragment's
 * current node.
 */
package app.guess2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.widget.TextView;
import sgf.SgfNode2;
import kotlin.Unit;

public final class TextViewHighlightAction extends Lambda implements Function1 {
    public final GuessFragment host;

    public TextViewHighlightAction(GuessFragment guessFragment) {
        super(1);
        this.host = guessFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        GuessFragment guessFragment = this.host;
        // The field is read at click time, and when currentNode is null the click does nothing.
        SgfNode2 sgfNode2 = guessFragment.currentNode;
        if (sgfNode2 != null) {
            guessFragment.gameController.goToNode(sgfNode2);
        }
        return Unit.INSTANCE;
    }
}
