/*
 * Applies the next point visibility choice: index 0 is stored as shown and any other index as
 * hidden, and the picker text goes on the label. It then either sets one forecast point on the
 * board or hands the board null. That point comes from the owner's current node and game, so both
 * must be available when the setting is on.
 */
package app.boardsettings;

import android.util.Pair;

import kotlin.jvm.functions.Function2;
import app.util3.Prefs;
import app.imageutil.BoardCoords;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sgf.SgfGame;
import sgf.SgfNode2;
import kotlin.Unit;

import java.util.ArrayList;

public final class NextPointVisibilityUpdater extends Lambda implements Function2 {
    public final SettingsCardHolder owner;

    public NextPointVisibilityUpdater(final SettingsCardHolder owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int intValue = ((Number)o).intValue();
        final CharSequence charSequence = (CharSequence)o2;
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Any index other than 0, including unexpected ones, stores false.
        Prefs.putBoolean("KEY_SHOW_NEXT_NODE_POINT", intValue == 0);
        SettingsCardHolder owner = this.owner;

        if (owner.nextMovePointTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nextMovePointTxt");
            throw null;
        }
        owner.nextMovePointTxt.setText(charSequence);

        // The branch reads the preference back rather than testing intValue, with true as the read
        // default.
        if (Prefs.sharedPreferences.getBoolean("KEY_SHOW_NEXT_NODE_POINT", true)) {
            if (owner.boardView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }

            final ArrayList list = new ArrayList();
            final SettingsCardHolder owner2 = owner;

            final SgfNode2 node = (SgfNode2) owner2.lastMove.getValue();
            final SgfGame game = (SgfGame) owner2.sgfGame.getValue();
            // The node's move is converted to a board point using the game's board size; the list
            // holds exactly this one pair, with false as its second value.
            list.add(new Pair(BoardCoords.toPoint(node.getMove(), game.getBoardSize()), false));

            owner.boardView.setForecasts(list);
        } else {
            if (owner.boardView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boardView");
                throw null;
            }
            // When hidden, the board is given null rather than an empty list.
            owner.boardView.setForecasts(null);
        }

        return Unit.INSTANCE;
    }
}
