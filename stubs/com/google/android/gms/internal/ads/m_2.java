/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name m_2 (a crypto engine factory and a map factory) because it has no public name. Only
 * app.util2.GameStateBuilder names it (GameStateBuilder implements it); the SDK is not served here, so this plain
 * stand-in holds just the members named and does no ads work.
 */
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface m_2 {
    Object g(String algorithm, Provider provider) throws NoSuchAlgorithmException;

    Object newMap();
}
