package app.list;

/**
 * A data source whose click receiver is a ListGameFacade holding it (see
 * ItemDefinitions.createRenderer).
 */
public interface DisplaySettingsScreen extends ItemList {
}
