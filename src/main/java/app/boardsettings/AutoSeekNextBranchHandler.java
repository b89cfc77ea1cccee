/*
 * Handles a pick from the auto-seek-next-branch option list. It shows the chosen entry's text in
 * the screen's sixthText view and saves the choice as a boolean under KEY_AUTO_SEEK_NEXT_BRANCH,
 * which is true only for entry 0.
 */
package app.boardsettings;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class AutoSeekNextBranchHandler extends Lambda<Unit> implements Function2<Number, CharSequence, Unit> {
    public final SettingsCardHolder screen;

    public AutoSeekNextBranchHandler(SettingsCardHolder screen) {
        super(2);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Number num, CharSequence charSequence) {
        // Unboxes the index with intValue and forwards it to the typed overload below.
        invoke(num.intValue(), charSequence);
        return Unit.INSTANCE;
    }

    public final void invoke(int index, CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView textView = this.screen.sixthText;
        // If the screen has not assigned the view yet, this throws
        // UninitializedPropertyAccessException naming autoSeekNextBranchTxt, and nothing is saved.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoSeekNextBranchTxt");
            throw null;
        }
        textView.setText(text);
        // Entry 0 maps to true and every other index maps to false, which mirrors how
        // AutoSeekNextBranchItem picks the entry to preselect.
        Prefs.putBoolean("KEY_AUTO_SEEK_NEXT_BRANCH", index == 0);
    }
}
