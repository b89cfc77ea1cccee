package app.callback;

import java.util.List;

import cn.garlavik.aq.core.analyser.AnalyseMove;

/** Told of each new analysis of the current position and of each tick of its analysis time. */
public interface TimeListener {
    void onAnalyseMoves(List<? extends AnalyseMove> analyseMoves);

    void onTimeUpdate();
}
