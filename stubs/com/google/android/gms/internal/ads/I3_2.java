/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name I3_2 (an adapter status map) because it has no public name. Only
 * app.util2.GameStateBuilder names it (collectAdapters merges them); the SDK is not served here, so this plain
 * stand-in holds just the members named and does no ads work.
 */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public final class I3_2 {
    public final Map<Object, Object> entries = new LinkedHashMap<>();

    /** Adds the other map's entries to this one; a null map adds nothing. */
    public void b(I3_2 other) {
        if (other != null) {
            entries.putAll(other.entries);
        }
    }
}
