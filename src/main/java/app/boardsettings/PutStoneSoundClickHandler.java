/*
 * Opens a picker for the stone placement sound when its card is tapped. It preselects the stored
 * index, 1 if unset, and routes the choice to a PutStoneSoundUpdater.
 */
package app.boardsettings;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PutStoneSoundClickHandler extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public PutStoneSoundClickHandler(SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((MaterialCardView)o, "it");
        // The stored number is the picker index; PutStoneSoundUpdater maps indexes 1 to 3 to sound
        // resources and plays nothing for any other.
        final int selected = Prefs.getInt("KEY_PUT_STONE_SOUND", 1);
        final SettingsCardHolder owner = this.owner;
        SettingsCardHolder.showOptionPicker(owner,
                2131887002,
                2130903061,
                selected,
                new PutStoneSoundUpdater(owner));

        return Unit.INSTANCE;
    }
}
