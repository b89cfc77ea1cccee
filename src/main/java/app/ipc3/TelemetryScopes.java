/*
 * Creates a single w4.d_2 named CLIENT_TELEMETRY and publishes it as the only element of an array.
 */
package app.ipc3;

/**
 * Telemetry scope constants and definitions.
 */
public final class TelemetryScopes {

    public static final com.google.android.gms.common.Feature clientTelemetryScope = new com.google.android.gms.common.Feature("CLIENT_TELEMETRY");

    public static final com.google.android.gms.common.Feature[] telemetryScopes = new com.google.android.gms.common.Feature[] {
        clientTelemetryScope
    };
}
