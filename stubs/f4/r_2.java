/*
 * Stand-in for a private class of the Google Mobile Ads SDK, kept under its obfuscated name f4.r_2
 * (the client's settings holder) because it has no public name. Only
 * app.util2.GameStateBuilder.matchesAnyPattern reads a flag through it (d.c.a); the SDK is not
 * served here, so this plain stand-in holds just the members called and reads no remote settings.
 */
package f4;

import com.google.android.gms.internal.ads.Ya;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        /** A flag's value: its default, as no remote settings are read. */
        public Object a(Ya flag) {
            return flag.d();
        }
    }
}
