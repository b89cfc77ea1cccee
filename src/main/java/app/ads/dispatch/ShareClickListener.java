/*
 * Dialog click listener that wraps shareText in a plain-text SEND intent and opens it through a
 * system chooser titled "Share via", launched from the owner's context by AdUtils.launch.
 */
package app.ads.dispatch;

import android.content.DialogInterface;
import android.content.Intent;

import core.AdsGlobals;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final DisplaySettingsScreen owner;
    public final String shareText;

    public ShareClickListener(DisplaySettingsScreen owner, String shareText) {
        this.owner = owner;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DisplaySettingsScreen settings = owner;
        // getClass() throws NullPointerException here if the owner is null, before any intent is
        // built.
        settings.getClass();
        AdUtils adUtils = AdsGlobals.components.adUtils;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        AdUtils.launch(settings.context,
                Intent.createChooser(intent, "Share via"));
    }
}
