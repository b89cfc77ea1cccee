/*
 * Click handler for the board image: it only null-checks the view and then calls navigate on the
 * controller state's tree navigator.
 */
package app.guess2;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoardClickHandler extends Lambda implements Function1 {
    public final GuessFragment fragment;

    public BoardClickHandler(GuessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object view) {
        Intrinsics.checkNotNullParameter((ImageView) view, "it");
        this.fragment.state.treeNavigator.navigate();
        return Unit.INSTANCE;
    }
}
