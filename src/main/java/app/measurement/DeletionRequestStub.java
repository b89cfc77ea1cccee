/*
 * Builds a measurement DeletionRequest builder on each call and keeps no reference to it.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestStub {

    /**
     * Creates a DeletionRequest builder and discards it.
     */
    public static void createDeletionBuilder() {
        new DeletionRequest.Builder();
    }
}
