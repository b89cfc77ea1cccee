/*
 * Click handler that checks the clicked view for null and then calls goPrevious on the owner's
 * state.
 */
package app.analysis.ui;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResumeClick extends Lambda implements Function1 {
    public final ButtonsFragment owner;

    public ResumeClick(ButtonsFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        owner.state.goPrevious();
        return Unit.INSTANCE;
    }
}
