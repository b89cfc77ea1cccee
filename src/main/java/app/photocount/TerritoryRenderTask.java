/*
 * Shows the ownership the engine worked out for the counted board: marks every chain alive or dead
 * from it. In territory mode (rb_territory) it counts the score and shows the confirm button, so
 * that chains can be toggled by touch before the result is kept; in estimate mode it shows the
 * engine's lead and winning chance.
 */
package app.photocount;

import android.util.Log;
import android.view.View;

import app.main.ScoreManager;
import app.main.ScoreResult;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;

/**
 * 形势分析完成后在界面线程上执行：按形势判定棋块死活；领地模式下数子并显示确认按钮，形势模式下显示引擎的判断
 */
public final class TerritoryRenderTask implements Runnable {
    public final float[] territory;
    public final PhotoCountActivity activity;
    public final LeelaAnalyseMove bestMove;
    public final long startTime;
    public final int checkedId;

    public TerritoryRenderTask(float[] territory, PhotoCountActivity activity, LeelaAnalyseMove bestMove, long startTime, int checkedId) {
        this.territory = territory;
        this.activity = activity;
        this.bestMove = bestMove;
        this.startTime = startTime;
        this.checkedId = checkedId;
    }

    @Override
    public final void run() {
        // the count was put away before its answer came
        if (!this.activity.scoreBtn.isSelected()) {
            return;
        }
        Log.i("PhotoCount", "territory after " + (System.currentTimeMillis() - this.startTime) + " ms");
        ScoreManager.INSTANCE.updateChainStatus(this.territory, this.activity.getGoGame2());
        this.activity.confirmButton.setVisibility(this.checkedId == R.id.rb_territory ? View.VISIBLE : View.GONE);
        if (this.checkedId == R.id.rb_territory) {
            this.activity.refreshScore();
            return;
        }
        // 形势：引擎判断的领先与胜率，如主界面的形势判断
        ScoreResult result = ScoreManager.territoryResult(this.territory, this.bestMove, this.activity.getGoGame2(), this.activity.getSgfGame().getNormalizedRules());
        this.activity.terrainMapView.setAliveMap(null);
        this.activity.terrainMapView.setTerrainMap(result.terrainMap);
        this.activity.scoreResultView.setText(result.summary);
        this.activity.scoreDetailsView.setVisibility(View.VISIBLE);
        this.activity.scoreDetailsView.setText(result.details);
    }
}
