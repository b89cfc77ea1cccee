/*
 * Creates a single w4.d_2 named CLIENT_TELEMETRY and publishes it as the only element of an array.
 */
package app.ipc3;

/**
 * Telemetry scope constants and definitions.
 */
public final class TelemetryScopes {

    public static final w4.d_2 clientTelemetryScope = new w4.d_2("CLIENT_TELEMETRY");

    public static final w4.d_2[] telemetryScopes = new w4.d_2[] {
        clientTelemetryScope
    };
}
