/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name iX (a proto message) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (writeTo); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

public class iX {
    public int P() {
        return 0;
    }

    public void q(PW writer) {
    }
}
