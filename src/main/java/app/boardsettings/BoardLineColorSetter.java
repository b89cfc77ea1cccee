/*
 * Applies a picked board line colour: it stores it, writes its formatted name into the label with
 * a small swatch of that colour at the end, and pushes it to the board view. Each owner view goes
 * through the Kotlin lateinit intrinsic, which throws if that view has not been bound yet.
 */
package app.boardsettings;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import app.util.GoUtils;
import app.util3.ColorNames;
import app.util3.Prefs;
import cn.garlavik.lib.go.board.BoardView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BoardLineColorSetter extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public BoardLineColorSetter(final SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final int intValue = ((Number)o).intValue();
        // Saving comes first, so the colour persists even if a later view check throws.
        Prefs.putInt(intValue, "KEY_BOARD_LINE_COLOR");
        SettingsCardHolder owner = this.owner;

        TextView boardLineText = owner.boardLineText;
        if (boardLineText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardLineText");
            throw null;
        }
        boardLineText.setText(ColorNames.format(intValue));

        TextView boardLineText2 = owner.boardLineText;
        if (boardLineText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardLineText");
            throw null;
        }
        final ColorDrawable colorDrawable = new ColorDrawable(intValue);
        // A ColorDrawable has no size of its own, and the relative compound setter draws it at its
        // existing bounds, so it is given a square 12 dp side in pixels.
        colorDrawable.setBounds(0, 0, GoUtils.dpToPx(12), GoUtils.dpToPx(12));
        final Unit unit = Unit.INSTANCE;

        // The swatch goes in the end slot, which is on the right in left-to-right layouts and on
        // the left in right-to-left ones.
        boardLineText2.setCompoundDrawablesRelative(null, null, colorDrawable, null);
        BoardView boardView = owner.boardView;
        if (boardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
        // The board receives the same ARGB integer that was stored.
        boardView.setLineColor(intValue);
        return Unit.INSTANCE;
    }
}
