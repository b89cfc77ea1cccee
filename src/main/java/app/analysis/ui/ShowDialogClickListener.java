/*
 * Click callback that shows a dialog from a string resource through the presenter's activity,
 * passing NoOpCancelAction and a ShowDialogAction for the same presenter. The duel config dialog
 * therefore opens only when that first dialog runs the ShowDialogAction.
 */
package app.analysis.ui;

import app.base.BaseActivity;
import app.base.NoOpCancelAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogClickListener extends Lambda implements Function1 {

    public final ReviewPresenter module;

    public ShowDialogClickListener(ReviewPresenter module) {
        super(1);
        this.module = module;
    }

    @Override
    public final Object invoke(Object it) {
        ReviewPresenter toolbarModule = module;
        BaseActivity baseActivity = toolbarModule.activity;
        ShowDialogAction showDialogAction = new ShowDialogAction(toolbarModule);
        int flag = BaseActivity.DEFAULT_FLAG;
        baseActivity.showDialogWithResId(2131886385, NoOpCancelAction.INSTANCE, showDialogAction);
        return Unit.INSTANCE;
    }
}
