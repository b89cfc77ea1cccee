/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name NT (a key serialization) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (getKeysetHandle/getKeyBytes); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

public class NT {
    public Object a;
    public NT b;

    public static NT a(CV keyset) {
        return new NT();
    }

    public byte[] f() {
        return new byte[0];
    }
}
