/*
 * Click handler for the extra-toolbar button. It flips the button's selected state, launches
 * ExpandExtraJob in the activity's coroutine scope, then stores the new selected state in Prefs
 * under KEY_EXPAND_EXTRA_TOOL_BAR_V2.
 */
package app.ui2;

import android.widget.ImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.base.BaseActivity;
import app.util3.Prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpandExtraAction extends Lambda implements Function1 {

    public final /* synthetic */ GamePanel panel;

    public ExpandExtraAction(GamePanel gamePanel) {
        super(1);
        this.panel = gamePanel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        GamePanel gamePanel = this.panel;
        ImageView imageView = gamePanel.extraBtn;
        if (imageView != null) {
            // The selected state is the toggle itself; each click inverts it, for example false
            // becomes true.
            imageView.setSelected(!imageView.isSelected());
            BaseActivity baseActivity = gamePanel.activity;
            Intrinsics.checkNotNullExpressionValue(baseActivity, "access$getMActivity$p$s247848938(...)");
            // launch returns without waiting for the job, so the preference write below does not
            // wait for it either.
            BuildersKt.launch(baseActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExpandExtraJob(gamePanel, null));
            ImageView imageView2 = gamePanel.extraBtn;
            if (imageView2 != null) {
                // extraBtn is read again so that the stored value matches what the view shows
                // after the toggle.
                Prefs.putBoolean("KEY_EXPAND_EXTRA_TOOL_BAR_V2", imageView2.isSelected());
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("extraBtn");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("extraBtn");
        throw null;
    }
}
