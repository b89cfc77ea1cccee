/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name CV (a keyset proto) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (getKeysetHandle); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class CV {
    /** Parsing needs the SDK's crypto library, which is not here. */
    public static CV z(byte[] serialized, UW registry) throws IOException {
        throw new IOException("keyset parsing is not available");
    }
}
