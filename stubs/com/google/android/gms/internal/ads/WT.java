/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name WT (the registry map) because it has no public name. Only
 * app.compat.EngineConfigResolver calls it (getKeysetHandle); the SDK is not served here, so this plain
 * stand-in holds just the members called and does no ads work.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class WT {
    public final Map<Object, Object> d = new HashMap<>();
}
