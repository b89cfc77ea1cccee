package app.boardsettings;

import android.widget.TextView;

import cn.garlavik.lib.go.board.BoardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

/**
 * Handles a pick from the stone-shadow list. It saves a boolean under KEY_STONE_SHADOW that is
 * true only for entry 0, shows the entry's text in captureLabel and switches the screen's
 * BoardView shadow drawing to match. An unassigned view throws
 * UninitializedPropertyAccessException after the preference has been written.
 */
public final class StoneShadowHandler extends Lambda<Unit> implements Function2<Number, CharSequence, Unit> {
    public final SettingsCardHolder screen;

    public StoneShadowHandler(SettingsCardHolder screen) {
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
        // The boolean is written before the board update, so the read-back below sees it.
        Prefs.putBoolean("KEY_STONE_SHADOW", index == 0);
        TextView textView = this.screen.captureLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stoneShadowTxt");
            throw null;
        }
        textView.setText(text);
        BoardView boardView = this.screen.boardView;
        if (boardView != null) {
            // The board takes the value read back from Prefs. Its default of true matches
            // StoneShadowItem's default, which leaves shadows on when the key is unset.
            boardView.setStoneShadowOn(Prefs.sharedPreferences.getBoolean("KEY_STONE_SHADOW", true));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }
}
