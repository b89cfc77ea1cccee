/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name xK (the active ad tracker) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (never created here: DK.a() is false); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class xK extends wK {
    public xK(Context context, int type) {
    }
}
