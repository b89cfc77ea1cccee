/*
 * Handles a background image choice: it stores the picked index, shows its label text and sets the
 * matching drawable behind the owner's primary content. It is called as a two-argument Kotlin
 * function with the index and its display text.
 */
package app.boardsettings;

import kotlin.jvm.functions.Function2;
import app.util3.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BackgroundImageUpdater extends Lambda implements Function2 {
    public final SettingsCardHolder owner;

    public BackgroundImageUpdater(SettingsCardHolder owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final int intValue = ((Number)o).intValue();
        final CharSequence charSequence = (CharSequence)o2;
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // The index is saved before any view check, so the preference is written even if a view is
        // unbound and the intrinsic throws.
        Prefs.putInt(intValue, "KEY_BACKGROUND_IMAGE");
        final SettingsCardHolder owner = this.owner;

        // Both backgroundImageTxt and primaryContent must be bound on the owner before this runs,
        // or the intrinsic throws.
        if (owner.backgroundImageTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundImageTxt");
            throw null;
        }
        owner.backgroundImageTxt.setText(charSequence);

        if (owner.primaryContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryContent");
            throw null;
        }

        // Reading the value back from Prefs, with 1 as the read default, keeps the applied
        // background matched to what was saved rather than to the raw argument.
        final int backgroundIndex = Prefs.getInt("KEY_BACKGROUND_IMAGE", 1);
        // Choices 1 to 3 pick a drawable; any other value clears the background.
        int backgroundRes = 0;

        if (backgroundIndex != 1) {
            if (backgroundIndex != 2) {
                if (backgroundIndex == 3) {
                    backgroundRes = 2131231163;
                }
            } else {
                backgroundRes = 2131231164;
            }
        } else {
            backgroundRes = 2131231165;
        }

        owner.primaryContent.setBackgroundResource(backgroundRes);

        return Unit.INSTANCE;
    }
}
