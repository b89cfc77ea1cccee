/*
 * Click action for a TextView that closes the captured collect activity. The clicked view is not
 * used or null-checked.
 */
package app.guess;

import android.widget.TextView;

import cn.garlavik.aq.module.guess.GuessCollectActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FinishTextAction extends Lambda implements Function1 {
    public final GuessCollectActivity activity;

    public FinishTextAction(GuessCollectActivity guessCollectActivity) {
        super(1);
        this.activity = guessCollectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast only checks the argument's type; a non-TextView throws ClassCastException.
        TextView textView = (TextView) obj;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
