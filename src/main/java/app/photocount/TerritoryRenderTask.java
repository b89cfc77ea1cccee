/*
 * Shows the ownership the engine worked out for the counted board: marks every chain alive or dead
 * from it and counts the score. In territory mode (rb_territory) the confirm button is shown, so
 * that chains can be toggled by touch before the result is kept.
 */
package app.photocount;

import android.util.Log;
import android.view.View;

import app.main.ScoreManager;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;

/**
 * 形势分析完成后在界面线程上执行：按形势判定棋块死活、数子，领地模式下显示确认按钮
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
        this.activity.refreshScore();
    }
}
