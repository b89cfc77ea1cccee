/*
 * Holds one static entry point whose body does nothing when called.
 */
package app.measurement;

public final class StubGateTwo {

    public static void closeGate() {
    }
}
