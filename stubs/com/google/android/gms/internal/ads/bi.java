/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name bi (a callback interface) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (EngineConfigResolver implements it); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;

public interface bi {
    void c(Activity activity);
}
