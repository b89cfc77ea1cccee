package app.weights.ui;

import app.weights.WeightState;

import cn.garlavik.aq.module.weight.EngineWeight;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared registry of the listeners told about weight updates, plus a state entry per weight.
 */
public final class WeightListenerHub {
    public static final HashMap<EngineWeight, WeightState> stateMap = new HashMap<>();
    public static final ArrayList<WeightListener> weightsList = new ArrayList<>();

    /** Add a listener to the hub. */
    public static void addListener(final WeightListener listener) {
        if (weightsList.contains(listener)) return;
        weightsList.add(listener);
    }

    /** Remove a listener from the hub. */
    public static void removeListener(final WeightListener listener) {
        weightsList.remove(listener);
    }

    public interface WeightListener {
        void onWeightUpdated(EngineWeight task);
    }
}
