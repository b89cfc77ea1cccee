/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name DK (the check that ad tracking is available) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (createTracker asks it); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

public final class DK {
    /** Tracking is never available here. */
    public static boolean a() {
        return false;
    }
}
