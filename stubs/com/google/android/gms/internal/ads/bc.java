/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name bc (the rewarded-video settings flags) because it has no public name. Only
 * app.util2.GameStateBuilder names it (createAdapterSet reads a); the SDK is not served here, so this plain
 * stand-in holds just the members named and does no ads work.
 */
package com.google.android.gms.internal.ads;

public final class bc {
    /** Off: no rewarded-video adapter is made. */
    public static final Ya a = new Ya(Boolean.FALSE);
}
