/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name zT (the key registry) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (getKeysetHandle/getKeyBytes); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public class zT {
    public static final zT b = new zT();
    public final AtomicReference<Object> a = new AtomicReference<>(new WT());

    public rR c(NT serialization) throws GeneralSecurityException {
        throw new GeneralSecurityException("no key registry");
    }

    public Object d(ER parameters) throws GeneralSecurityException {
        throw new GeneralSecurityException("no key registry");
    }
}
