/*
 * Click action that closes the captured GuessNextActivity when an ImageView is tapped. The view is
 * null-checked first, and a null view throws before finish.
 */
package app.guess;

import android.widget.ImageView;

import cn.garlavik.aq.module.guess.GuessNextActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FinishNextImageAction extends Lambda implements Function1 {
    public final GuessNextActivity activity;

    public FinishNextImageAction(GuessNextActivity guessNextActivity) {
        super(1);
        this.activity = guessNextActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
