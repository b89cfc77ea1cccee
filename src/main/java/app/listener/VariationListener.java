package app.listener;

import java.util.List;

import cn.garlavik.aq.core.analyser.AnalyseMove;

/** The variation list: the engine's candidate moves of the current node. */
public interface VariationListener {
    void showAnalysis(List<? extends AnalyseMove> analyseMoves);
    void openVariation();
}
