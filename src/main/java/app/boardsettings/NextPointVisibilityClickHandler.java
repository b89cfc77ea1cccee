/*
 * Opens a two-option picker for whether the next move's point is shown. It maps the stored boolean
 * to a list index and passes the pick to a NextPointVisibilityUpdater.
 */
package app.boardsettings;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NextPointVisibilityClickHandler extends Lambda implements Function1 {
    public final SettingsCardHolder owner;

    public NextPointVisibilityClickHandler(SettingsCardHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((MaterialCardView)o, "it");
        // Shown maps to index 0 and hidden to index 1, and an unset key counts as shown; the
        // updater stores index 0 as true, so the mapping holds in both directions.
        final boolean hidden = !Prefs.sharedPreferences.getBoolean("KEY_SHOW_NEXT_NODE_POINT", true);
        final SettingsCardHolder owner = this.owner;
        SettingsCardHolder.showOptionPicker(owner,
                2131886827,
                2130903060,
                hidden ? 1 : 0,
                new NextPointVisibilityUpdater(owner));

        return Unit.INSTANCE;
    }
}
