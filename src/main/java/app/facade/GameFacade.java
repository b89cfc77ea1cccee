package app.facade;

import java.io.Closeable;

/**
 * The receiver of an item's click and long-click blocks (ItemDefinition.onClick/onLongClick).
 * ItemDefinitions.createRenderer opens one per click and it is closed when the block returns.
 */
public interface GameFacade extends Closeable {
    @Override
    void close();
}
