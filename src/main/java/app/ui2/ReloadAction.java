/*
 * No-argument callback that runs the static reload on the fragment captured at construction. It
 * returns Unit so Kotlin callers can use it as a plain action.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {

    public final /* synthetic */ GameFragment dialog;

    public ReloadAction(GameFragment gameSettingsDialog) {
        super(0);
        this.dialog = gameSettingsDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GameFragment.reload(this.dialog);
        return Unit.INSTANCE;
    }
}
