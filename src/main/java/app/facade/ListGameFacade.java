package app.facade;

import app.list.DisplaySettingsScreen;

/**
 * The click receiver for a DisplaySettingsScreen data source; it holds the list until closed.
 */
public final class ListGameFacade implements GameFacade {
    public DisplaySettingsScreen list;

    @Override
    public void close() {
        list = null;
    }
}
