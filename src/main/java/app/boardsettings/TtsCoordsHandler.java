/*
 * Handles a pick from the text-to-speech on/off list. It shows the entry's text in the screen's
 * winrateThresholdText view and saves a boolean under KEY_TTS_ENABLE that is true only for entry
 * 0.
 */
package app.boardsettings;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class TtsCoordsHandler extends Lambda<Unit> implements Function2<Number, CharSequence, Unit> {
    public final SettingsCardHolder screen;

    public TtsCoordsHandler(SettingsCardHolder screen) {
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
        TextView textView = this.screen.winrateThresholdText;
        // An unassigned view throws UninitializedPropertyAccessException naming ttsCoordsTxt,
        // before the preference is written.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ttsCoordsTxt");
            throw null;
        }
        textView.setText(text);
        // Index 0 saves true and every other index saves false, matching the preselection in
        // TtsEnableItem.
        Prefs.putBoolean("KEY_TTS_ENABLE", index == 0);
    }
}
