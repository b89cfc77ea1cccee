/*
 * Holds one static entry point whose body does nothing when called.
 */
package app.measurement;

public final class StubGateOne {

    public static void openGate() {
    }
}
