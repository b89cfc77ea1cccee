package app.engine;

import app.list.HistoryAdapter;
import app.list.ItemList;
import app.list.RealExtendableDataSource;

import java.util.ArrayList;

/**
 * The list factories the weight lists and the cloud search name; app.compat.EngineConfigResolver
 * holds createAdapter's twin (createEmptyMutableList) but stays out of the build with its ads helpers.
 */
public final class EngineConfigResolver {
    public static ItemList createAdapter() {
        return new RealExtendableDataSource(new ArrayList());
    }

    /** The cloud search's history list. */
    public static HistoryAdapter createEditableList() {
        return new HistoryAdapter();
    }

    /** The rules in the settings' rule list, in its order. */
    private static final String[] RULES = {"chinese", "japanese", "stone-scoring"};

    /** The rule at the rule list's position; past its end, Chinese rules. */
    public static String getRule(int index) {
        return index >= 0 && index < RULES.length ? RULES[index] : RULES[0];
    }

    /** The rule list's position of the rule; an unknown rule is at Chinese rules. */
    public static int getRuleIndex(String rule) {
        for (int i = 0; i < RULES.length; i++) {
            if (RULES[i].equals(rule)) {
                return i;
            }
        }
        return 0;
    }
}
