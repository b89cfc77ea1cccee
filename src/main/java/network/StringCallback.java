/*
 * Receives either a parsed result string or a bare error signal.
 */
package network;

import androidx.annotation.NonNull;

public interface StringCallback {

    void onSuccess(@NonNull String source);

    void onError();
}
