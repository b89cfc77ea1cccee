/*
 * Handles a pick from the stone-size list. It saves the index under KEY_STONE_SIZE, shows the
 * entry's text in koLabel and sets the screen's BoardView stone space for the four known entries.
 * Any other index updates the preference and the label but leaves the board as it is.
 */
package app.boardsettings;

import android.widget.TextView;

import cn.garlavik.lib.go.board.BoardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.Prefs;

public final class StoneSizeHandler extends Lambda<Unit> implements Function2<Number, CharSequence, Unit> {
    public final SettingsCardHolder screen;

    public StoneSizeHandler(SettingsCardHolder screen) {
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
        // The index is saved before any view is checked, so it persists even if a view below is
        // unassigned and the call throws.
        Prefs.putInt(index, "KEY_STONE_SIZE");
        TextView textView = this.screen.koLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stoneSizeTxt");
            throw null;
        }
        textView.setText(text);
        // The nested tests map each index to a stone space of twice its value: 0 gives 0, 1 gives
        // 2, 2 gives 4 and 3 gives 6. For example, StoneSizeItem's default entry 2 yields
        // setStoneSpace(4).
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    // Index 3 is the largest value handled. Larger indexes fall through to the
                    // plain return with no board change.
                    if (index == 3) {
                        BoardView boardView = this.screen.boardView;
                        if (boardView != null) {
                            // Space 6 is the index 3 case.
                            boardView.setStoneSpace(6);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("boardView");
                            throw null;
                        }
                    }
                    // This is reached for indexes above 3 or below 0, so only the label and the
                    // preference change.
                    return;
                }
                BoardView boardView2 = this.screen.boardView;
                if (boardView2 != null) {
                    // Space 4 is the index 2 case.
                    boardView2.setStoneSpace(4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("boardView");
                    throw null;
                }
            }
            BoardView boardView3 = this.screen.boardView;
            if (boardView3 != null) {
                // Space 2 is the index 1 case.
                boardView3.setStoneSpace(2);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }
        }
        BoardView boardView4 = this.screen.boardView;
        if (boardView4 != null) {
            // Space 0 is the index 0 case.
            boardView4.setStoneSpace(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boardView");
            throw null;
        }
    }
}
