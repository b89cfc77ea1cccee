/*
 * Opens the duel config dialog through showDuelConfigDialog for the ReviewPresenter's activity and
 * state, passing true as the flag; ShowDialogClickListener hands it to showDialogWithResId.
 */
package app.analysis.ui;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.main.CynoNexDialog;

public final class ShowDialogAction extends Lambda implements Function0 {

    public final ReviewPresenter module;

    public ShowDialogAction(ReviewPresenter module) {
        super(0);
        this.module = module;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = module.activity;
        CynoNexDialog.showDuelConfigDialog(baseActivity, module.state, true);
        return Unit.INSTANCE;
    }
}
