/*
 * Writes one player's remaining time into GameInfoView's time labels. A colour of 1 selects
 * blackTimeView and any other value selects whiteTimeView. A positive seconds count is shown
 * through Format.formatTime, and zero or a negative count shows a fixed string resource instead.
 */
package app.board;

import android.content.Context;
import android.widget.TextView;

import app.util2.Format;
import kotlin.jvm.internal.Intrinsics;

public final class TimeDisplayRunnable implements Runnable {

    /**
     * Compared only against 1, so every other byte value, including 0 or 2, is treated as white.
     */
    public final byte color;
    public final int seconds;
    public final GameInfoView owner;

    public TimeDisplayRunnable(byte color, int seconds, GameInfoView owner) {
        this.color = color;
        this.seconds = seconds;
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameInfoView this_ = owner;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        byte $color = this.color;
        int seconds = this.seconds;
        Context context = this_.activity;
        TextView timeView;
        String text;
        if ($color == 1) {
            timeView = this_.blackTimeView;
            // Any count of 0 or below shows the fixed string rather than a formatted time, so 0
            // and -5 display the same text.
            if (seconds <= 0) {
                if (timeView != null) {
                    timeView.setText(context.getString(2131887090));
                    return;
                }

                // A null label throws UninitializedPropertyAccessException naming the missing view
                // instead of skipping the update.
                Intrinsics.throwUninitializedPropertyAccessException("blackTimeView");
            } else {
                if (timeView != null) {
                    timeView.setText(Format.formatTime(seconds));
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("blackTimeView");
            }
        } else {
            timeView = this_.whiteTimeView;
            // The same rule holds for white: 1 second is formatted, while 0 shows the fixed
            // string.
            if (seconds <= 0) {
                if (timeView != null) {
                    text = context.getString(2131887090);
                    timeView.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("whiteTimeView");
                }
            } else {
                if (timeView != null) {
                    text = Format.formatTime(seconds);
                    timeView.setText(text);
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("whiteTimeView");
            }
        }
    }
}
