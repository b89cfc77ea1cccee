package cn.garlavik.aq.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The report's AI-similarity chart by stage of the game: the same shares as SimilarOverallChart,
 * one point at the end of each stage of STAGE_LENGTH nodes and at the last node.
 */
public class SimilarStageChart extends SimilarOverallChart {

    public static final int STAGE_LENGTH = 50;

    public SimilarStageChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean plots(int index) {
        return index % STAGE_LENGTH == STAGE_LENGTH - 1 || index == nodes.size() - 1;
    }
}
