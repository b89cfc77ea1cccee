/*
 * Launches HawkEyeMenuContinuation with the segment and the dialog's checkbox when
 * HawkEyesDialogListener's permission request calls it, using the owner's activity as the
 * coroutine scope. It then returns Unit to fit Kotlin's no-argument function type.
 */
package app.board;

import android.widget.CheckBox;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.base.BaseActivity;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HawkEyesDialogAction extends Lambda implements Function0 {
    public final CheckBox $checkBox;
    public final HawkSegment owner;

    public HawkEyesDialogAction(CheckBox checkBox, HawkSegment hawkSegment) {
        super(0);
        this.owner = hawkSegment;
        this.$checkBox = checkBox;
    }

    @Override
    public final Object invoke() {
        HawkSegment hawkSegment = this.owner;
        BaseActivity baseActivity = hawkSegment.activity;
        BuildersKt.launch(baseActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HawkEyeMenuContinuation(hawkSegment, this.$checkBox, null));
        return Unit.INSTANCE;
    }
}
