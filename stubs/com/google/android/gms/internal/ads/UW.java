/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name UW (the proto extension registry) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (getKeysetHandle); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

public final class UW {
    public static final UW c = new UW();
}
