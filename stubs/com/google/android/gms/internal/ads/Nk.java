/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name Nk (an ad lifecycle listener) because it has no public name. Only
 * app.util2.GameStateBuilder names it (createAdapterSet's argument); the SDK is not served here, so this plain
 * stand-in holds just the members named and does no ads work.
 */
package com.google.android.gms.internal.ads;

public interface Nk {
}
