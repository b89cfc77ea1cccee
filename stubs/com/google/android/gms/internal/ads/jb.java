/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name jb (the settings keys) because it has no public name. Only
 * app.compat.EngineConfigResolver (createTrackerWithConfig) and app.util2.GameStateBuilder
 * (matchesAnyPattern, w9) call it; the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

public final class jb {
    public static final Object N7 = new Object();

    /** Whether ad unit patterns match ignoring case: off, as no remote settings are read. */
    public static final Ya w9 = new Ya(Boolean.FALSE);
}
