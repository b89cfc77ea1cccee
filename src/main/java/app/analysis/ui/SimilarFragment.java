/*
 * Screen module for similarity charts that reacts to SGF node changes and writes a title from the
 * analysis of the latest charted node. Node changes are handed to runOnUiThread as a
 * NodeUpdateTask. updateSimilarTitle takes the last element of the overall chart, looks up its
 * analysis in EngineRegistry, and fills the title with black and white figures. Those figures are
 * winrate or score, depending on the checked data button. The chart, the radio group and the title
 * view must be assigned before updateSimilarTitle runs, or it throws.
 */
package app.analysis.ui;

import app.ui2.NodeUpdateTask;

import android.widget.RadioGroup;
import android.widget.TextView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.util2.Format;
import app.listener.SgfNodeListener;
import cn.garlavik.aq.R;
import cn.garlavik.aq.view.SimilarOverallChart;
import cn.garlavik.aq.view.SimilarStageChart;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.hawkeye.EngineRegistry;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfNode;
import sgf.SgfNode2;

import java.util.List;

public final class SimilarFragment extends ActivityModule<GameController> implements SgfNodeListener {

    public RadioGroup dataGroup;  // 数据类型选择组(胜率/目差)
    public SimilarStageChart stageChart;  // 阶段相似度图表
    public SimilarOverallChart overallChart;  // 整体相似度图表
    public TextView infoText, similarTitle;


    public SimilarFragment(BaseActivity activity, FragmentArgs args) {
        super(activity, args);
    }

    @Override
    public final void onNodeChanged(SgfNode2 sgfNode) {
        Intrinsics.checkNotNullParameter(sgfNode, "sgfNode");
        runOnUiThread(new NodeUpdateTask(this, 1, sgfNode));
    }

    /**
     * 更新相似度标题
     */
    public final void updateSimilarTitle() {
        SimilarOverallChart overallChart = this.overallChart;
        if (overallChart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chartOfSimilarOverall");
            throw null;
        }
        List<SgfNode> nodes = overallChart.getElements();
        Intrinsics.checkNotNullParameter(nodes, "<this>");
        // An empty chart yields no node, and the title is left unchanged.
        SgfNode node = nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
        if (node == null) {
            return;
        }

        final AnalysisState analysisState = EngineRegistry.getEngine(node);
        // A node with no stored analysis also leaves the title untouched.
        if (analysisState == null) {
            return;
        }

        RadioGroup dataGroup = this.dataGroup;
        if (dataGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupOfData");
            throw null;
        }

        // Any other checked id, including none, leaves the title as it is.
        switch (dataGroup.getCheckedRadioButtonId()) {
            case R.id.rb_winrate_similar: {
                // 胜率相似度
                TextView similarTitle = this.similarTitle;
                if (similarTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleOfSimilar");
                    throw null;
                }
                // Both values are scaled by 100 before formatting with argument 1; a blackWinrate
                // of 0.5234 goes in as 52.34.
                similarTitle.setText(activity.getString(
                        2131886133, Format.formatFloat(analysisState.blackWinrate * 100, 1), Format.formatFloat(analysisState.whiteWinrate * 100, 1)));
                break;
            }

            case R.id.rb_score_similar: {
                // 目差相似度
                TextView similarTitle = this.similarTitle;
                if (similarTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleOfSimilar");
                    throw null;
                }
                // Score uses the same format string and the same scaling by 100 as winrate.
                similarTitle.setText(activity.getString(
                        2131886133, Format.formatFloat(analysisState.blackScore * 100, 1), Format.formatFloat(analysisState.whiteScore * 100, 1)));
                break;
            }
        }
    }
}
