/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name Qb (the table of ad-tracking flags) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (createTracker picks one); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

public final class Qb {
    public static final Lb b = new Lb();
    public static final Lb c = new Lb();
    public static final Lb d = new Lb();
    public static final Lb e = new Lb();
}
