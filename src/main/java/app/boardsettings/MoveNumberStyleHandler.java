/*
 * Handles a pick from the move-number-style list. It saves the index under KEY_MOVE_NUMBER_STYLE,
 * shows the entry's text in handicapLabel and passes the style to the screen's BoardView so the
 * preview updates. Either view being unassigned throws UninitializedPropertyAccessException after
 * the preference has already been written.
 */
package app.boardsettings;

import android.widget.TextView;

import cn.garlavik.lib.go.board.BoardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class MoveNumberStyleHandler extends Lambda<Unit> implements Function2<Number, CharSequence, Unit> {
    public final SettingsCardHolder screen;

    public MoveNumberStyleHandler(SettingsCardHolder screen) {
        super(2);
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Number num, CharSequence charSequence) {
        invoke(num.intValue(), charSequence);
        return Unit.INSTANCE;
    }

    public final void invoke(int index, CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Saving first means the read-back below returns this index.
        Prefs.putInt(index, "KEY_MOVE_NUMBER_STYLE");
        TextView textView = this.screen.handicapLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moveNumberTxt");
            throw null;
        }
        textView.setText(text);
        BoardView boardView = this.screen.boardView;
        if (boardView != null) {
            // The board gets the value read back from Prefs. Its default of 2 matches the default
            // MoveNumberStyleItem uses when preselecting.
            boardView.setDrawNumberStyle(Prefs.getInt("KEY_MOVE_NUMBER_STYLE", 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }
}
