package app.engine;

import app.list.HistoryAdapter;
import app.list.ItemList;

/**
 * The names the weight lists, the cloud search and the game screens call for
 * app.compat.EngineConfigResolver's list and rule helpers.
 */
public final class EngineConfigResolver {
    public static ItemList createAdapter() {
        return app.compat.EngineConfigResolver.createEmptyMutableList();
    }

    /** The cloud search's history list. */
    public static HistoryAdapter createEditableList() {
        return new HistoryAdapter();
    }

    /** The rule at the rule list's position (app.compat.EngineConfigResolver.languageName). */
    public static String getRule(int index) {
        return app.compat.EngineConfigResolver.languageName(index);
    }

    /** The rule list's position of the rule (app.compat.EngineConfigResolver.languageFromName). */
    public static int getRuleIndex(String rule) {
        return app.compat.EngineConfigResolver.languageFromName(rule);
    }

    /** The duel dialog's name for getRule. */
    public static String ruleFromIndex(int index) {
        return getRule(index);
    }

    /** The duel dialog's name for getRuleIndex. */
    public static int ruleIndex(String rule) {
        return getRuleIndex(rule);
    }
}
