package app.facade;

/**
 * The click receiver for a data source that is not a DisplaySettingsScreen: it holds nothing.
 */
public final class EmptyGameFacade implements GameFacade {
    @Override
    public void close() {
    }
}
