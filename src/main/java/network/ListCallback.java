/*
 * Receives the outcome of NetworkClients.fetch: a parsed game list, or a bare error signal.
 */
package network;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import sgf.SgfGame;

public interface ListCallback {

    void onSuccess(@NonNull ArrayList<SgfGame> result);

    void onError();
}
