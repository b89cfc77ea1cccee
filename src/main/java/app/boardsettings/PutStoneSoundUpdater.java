/*
 * Stores the stone sound choice as an index, shows its text on the label and previews the matching
 * sound. Index 1, 2 or 3 each selects one raw resource id, which is turned into a URI and handed
 * with the owner's activity to SoundEffects. Any other index is still stored but plays nothing.
 */
package app.boardsettings;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function2;
import app.image.UriUtils;
import app.util3.Prefs;
import sound.SoundEffects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PutStoneSoundUpdater extends Lambda implements Function2 {
    public final SettingsCardHolder owner;

    public PutStoneSoundUpdater(final SettingsCardHolder owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int intValue = ((Number)o).intValue();
        final CharSequence charSequence = (CharSequence)o2;
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Saving comes before the label check, so the choice persists even if the label is not
        // bound.
        Prefs.putInt(intValue, "KEY_PUT_STONE_SOUND");

        SettingsCardHolder owner = this.owner;

        if (owner.putStoneSoundTxt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("putStoneSoundTxt");
            throw null;
        }
        owner.putStoneSoundTxt.setText(charSequence);

        BaseActivity activity;
        SoundEffects companion;
        int uri;
        // The branch tests intValue directly rather than reading Prefs back; for example, index 0
        // matches none of the three cases.
        if (intValue != 1) {
            if (intValue != 2) {
                if (intValue == 3) {
                    activity = owner.activity;
                    companion = SoundEffects.INSTANCE;
                    uri = 2131820547;
                    // The resource id goes in as its decimal string, with 4 as the other argument
                    // to the URI builder.
                    companion.play(activity, UriUtils.prefixedUri(4, String.valueOf(uri)));
                }
            } else {
                activity = this.owner.activity;
                companion = SoundEffects.INSTANCE;
                uri = 2131820546;
                companion.play(activity, UriUtils.prefixedUri(4, String.valueOf(uri)));
            }
        } else {
            activity = this.owner.activity;
            companion = SoundEffects.INSTANCE;
            uri = 2131820548;
            companion.play(activity, UriUtils.prefixedUri(4, String.valueOf(uri)));
        }

        return Unit.INSTANCE;
    }
}
