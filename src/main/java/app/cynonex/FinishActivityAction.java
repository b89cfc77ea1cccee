/*
 * Function object with no arguments that finishes the captured CynoNexActivity when invoked and
 * returns Unit, so it can be passed wherever a Function0 callback is expected.
 */
package app.cynonex;

import cn.garlavik.aq.module.cynonex.CynoNexActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final CynoNexActivity activity;

    public FinishActivityAction(CynoNexActivity cynoNexActivity) {
        super(0);
        this.activity = cynoNexActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
