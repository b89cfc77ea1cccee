/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name kL (a parsable byte array) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (readFrameTimestamp); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

public class kL {
    public void i(int position) {
    }

    /** Bytes left: none, so no timestamp is read. */
    public int n() {
        return 0;
    }

    public int q() {
        return 0;
    }

    public int v() {
        return 0;
    }

    public void e(int offset, byte[] buffer, int length) {
    }
}
