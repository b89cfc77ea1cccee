/*
 * Click action for an ImageView that closes the captured collect activity. The clicked view is not
 * used or null-checked.
 */
package app.guess;

import android.widget.ImageView;

import cn.garlavik.aq.module.guess.GuessCollectActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FinishImageAction extends Lambda implements Function1 {
    public final GuessCollectActivity activity;

    public FinishImageAction(GuessCollectActivity guessCollectActivity) {
        super(1);
        this.activity = guessCollectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast only checks the argument's type; a non-ImageView throws ClassCastException.
        ImageView imageView = (ImageView) obj;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
