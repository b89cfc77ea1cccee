package cn.garlavik.aq.module.hawkeye;

import sgf.SgfNode;

import android.util.ArrayMap;

import app.analysis.ui.AnalysisState;

import kotlin.LazyKt;

import app.model.MoveSuggestion;

import java.util.ArrayList;

import kotlin.Lazy;

public final class EngineRegistry {

    public static final ArrayMap<SgfNode, AnalysisState> engines = new ArrayMap<>();
    public static final ArrayList<MoveSuggestion> pendingTasks = new ArrayList<>();

    public static final Lazy engineLazy = LazyKt.lazy(EngineFactory.instance);

    public static AnalysisState getEngine(SgfNode node) {
        return engines.get(node);
    }

    public static float computeOffset(int moveCount, final int boardSize) {
        return boardSize > 180
            ? (moveCount > 20 ? (moveCount <= 80 ? -2.0f : -1.0f) : -3.0f)
            : (moveCount <= 20 ? -4.0f : (moveCount <= 80 ? -3.0f : -2.0f));
    }

}
