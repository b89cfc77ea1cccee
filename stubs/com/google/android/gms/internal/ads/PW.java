/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name PW (a coded output stream) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (writeTo); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

import java.io.OutputStream;

public class PW {
    public int g;

    public PW(OutputStream stream, int bufferSize) {
    }

    public void G() {
    }
}
