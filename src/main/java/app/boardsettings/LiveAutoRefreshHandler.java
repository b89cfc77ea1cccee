/*
 * Handles a pick from the live-auto-refresh list. It shows the entry's text in the screen's
 * eighthText view and saves a boolean under KEY_LIVE_AUTO_REFRESH that is true only for entry 0.
 */
package app.boardsettings;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class LiveAutoRefreshHandler extends Lambda<Unit> implements Function2<Number, CharSequence, Unit> {
    public final SettingsCardHolder screen;

    public LiveAutoRefreshHandler(SettingsCardHolder screen) {
        super(2);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Number num, CharSequence charSequence) {
        // Unboxes the index with intValue and forwards it to the typed overload.
        invoke(num.intValue(), charSequence);
        return Unit.INSTANCE;
    }

    public final void invoke(int index, CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView textView = this.screen.eighthText;
        // An unassigned view throws UninitializedPropertyAccessException naming
        // liveAutoRefreshTxt, before the preference is touched.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveAutoRefreshTxt");
            throw null;
        }
        textView.setText(text);
        // Index 0 saves true, and every other index saves false.
        Prefs.putBoolean("KEY_LIVE_AUTO_REFRESH", index == 0);
    }
}
