/*
 * Handles the export button by asking for confirmation in a dialog built from ae_export_game;
 * cancelling runs NoOpCancelAction and confirming runs ShareGameAction.
 */
package app.analysis.ui;

import android.widget.ImageView;

import app.base.BaseActivity;
import app.base.NoOpCancelAction;
import cn.garlavik.aq.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ExportGameClick extends Lambda implements Function1 {

    public final ReviewPresenter owner;

    public ExportGameClick(ReviewPresenter reviewPresenter) {
        super(1);
        this.owner = reviewPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");

        ReviewPresenter presenter = this.owner;
        BaseActivity activity = presenter.mActivity;
        Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s-1978516285(...)");

        // Nothing is written until the user confirms, because the file is created only inside
        // ShareGameAction.
        activity.showDialogWithResId(R.string.ae_export_game, NoOpCancelAction.INSTANCE, new ShareGameAction(presenter));
        return Unit.INSTANCE;
    }
}
