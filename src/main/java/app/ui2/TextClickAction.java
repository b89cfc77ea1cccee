/*
 * Click handler for a text view that asks the live game presenter to refresh its game; the view
 * passed in is only checked for null.
 */
package app.ui2;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextClickAction extends Lambda implements Function1 {
    public final LiveGamePresenter presenter;

    public TextClickAction(LiveGamePresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(((TextView)view), "it");
        this.presenter.refreshGame();
        return Unit.INSTANCE;
    }
}
