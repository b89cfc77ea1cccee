/*
 * Writes one player's clock text into the info bar: colour 1 picks the black clock view and every
 * other colour the white one, and the time chooses between a formatted value and one of two fixed
 * strings. The colour and time are captured when the runnable is built, so each instance shows one
 * snapshot. It calls setText on TextViews, so it has to run on the thread that owns those views.
 */
package app.ui2;

import android.content.Context;
import android.widget.TextView;

import app.util2.Format;

import cn.garlavik.aq.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClockRunnable implements Runnable {

    /**
     * Player colour; only the value 1 is treated as black.
     */
    public final /* synthetic */ byte color;
    /**
     * Clock value; zero and positive values go through Format.formatTime, so 0 is formatted like
     * any other time.
     */
    public final /* synthetic */ int time;
    public final /* synthetic */ GameInfoBarSegment segment;

    public ClockRunnable(byte color, int time, GameInfoBarSegment gameInfoBarSegment) {
        this.color = color;
        this.time = time;
        this.segment = gameInfoBarSegment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GameInfoBarSegment gameInfoBarSegment = this.segment;
        Intrinsics.checkNotNullParameter(gameInfoBarSegment, "this$0");
        byte color = this.color;
        int time = this.time;
        Context context = gameInfoBarSegment.activity;
        String string = null;
        // Color 1 is black; -1 is a clock that is not counted (shown as the duel's info bar shows it),
        // another negative time shows the overtime text.
        if (color == 1) {
            TextView textView = gameInfoBarSegment.blackTimeView;
            if (time >= 0) {
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blackTimeView");
                    throw null;
                }
                string = Format.formatTime(time);
            } else {
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blackTimeView");
                    throw null;
                }
                // Example: time -1 loads time_display_unlimited, while -5 loads over_time.
                string = context.getString(time == -1 ? R.string.time_display_unlimited : R.string.over_time);
            }
            textView.setText(string);
        } else {
            // Any colour other than 1, including 0 or -1, lands here.
            TextView textView2 = gameInfoBarSegment.whiteTimeView;
            if (time >= 0) {
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("whiteTimeView");
                    throw null;
                }
                string = Format.formatTime(time);
            } else {
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("whiteTimeView");
                    throw null;
                }
                string = context.getString(time == -1 ? R.string.time_display_unlimited : R.string.over_time);
            }
            textView2.setText(string);
        }
    }
}
