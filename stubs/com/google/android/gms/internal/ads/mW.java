/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name mW (a video frame-release timing check) because it has no public name. Only
 * app.util2.GameStateBuilder names it (GameStateBuilder implements it); the SDK is not served here, so this plain
 * stand-in holds just the members named and does no ads work.
 */
package com.google.android.gms.internal.ads;

public interface mW {
    boolean e(long earlyUs, long elapsedRealtimeUs, boolean isLastFrame, boolean treatDroppedAsSkipped);

    boolean f(long earlyUs, boolean isLastFrame);

    boolean i(long earlyUs, long elapsedSinceLastReleaseUs);
}
