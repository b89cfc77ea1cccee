/*
 * Stand-in for a private class of the Google Mobile Ads SDK, kept under its obfuscated name e4.r_2
 * (the SDK's holder of shared services) because it has no public name. Only
 * app.util2.GameStateBuilder.matchesAnyPattern reports a bad pattern through it (A.g.h); the SDK
 * is not served here, so this plain stand-in holds just the members called and sends nothing.
 */
package e4;

public final class r_2 {
    public static final r_2 A = new r_2();

    public final ErrorReporter g = new ErrorReporter();

    public static final class ErrorReporter {
        /** Prints the error under the name of the check that met it. */
        public void h(String where, Throwable error) {
            System.err.println(where + ": " + error);
        }
    }
}
