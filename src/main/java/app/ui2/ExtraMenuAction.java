/*
 * Click handler that opens a dialog from the panel's activity. The cancel action does nothing, and
 * an ExtraMenuCallback holding the panel handles the other outcome.
 */
package app.ui2;

import android.widget.ImageView;

import app.base.BaseActivity;
import app.base.NoOpCancelAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtraMenuAction extends Lambda implements Function1 {

    public final /* synthetic */ GamePanel panel;

    public ExtraMenuAction(GamePanel gamePanel) {
        super(1);
        this.panel = gamePanel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        GamePanel gamePanel = this.panel;
        BaseActivity baseActivity = gamePanel.mActivity;
        Intrinsics.checkNotNullExpressionValue(baseActivity, "mActivity");
        ExtraMenuCallback extraMenuCallback = new ExtraMenuCallback(gamePanel);
        int flag = BaseActivity.defaultFlag;
        // The first argument is a raw resource id literal, so renaming or removing that resource
        // would not be caught at compile time.
        baseActivity.showDialogWithResId(2131886391, NoOpCancelAction.INSTANCE, extraMenuCallback);
        return Unit.INSTANCE;
    }
}
