package cloud;

import java.util.ArrayList;

import network.ListCallback;
import sgf.SgfGame;

/**
 * Receives one fetched page of the cloud search (NetworkClients.fetch): the games, or a failure.
 */
public interface SgfListListener extends ListCallback {
    void onListLoaded(ArrayList<SgfGame> sgfList);

    void onListFailed();

    @Override
    default void onSuccess(ArrayList<SgfGame> result) {
        onListLoaded(result);
    }

    @Override
    default void onError() {
        onListFailed();
    }
}
