/*
 * Stand-in for a private class of the Google Mobile Ads / Play-services SDK, kept under its
 * obfuscated name Ya (a settings flag with its default value) because it has no public name. Only
 * app.util2.GameStateBuilder names it (the flags it reads); the SDK is not served here, so this plain
 * stand-in holds just the members named and does no ads work.
 */
package com.google.android.gms.internal.ads;

public final class Ya {
    public final Object defaultValue;

    public Ya(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** No remote settings are read here: a flag gives its default. */
    public Object d() {
        return defaultValue;
    }
}
