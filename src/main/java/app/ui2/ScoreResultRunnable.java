/*
 * Applies one finished scoring analysis to the ScorePresenter's views. It carries the territory
 * array, the best move, the start time and a caller-chosen action id. run logs the ownership and a
 * line with the move and elapsed time, then acts on the id. One id refreshes chain status and the
 * live score; the other computes a full ScoreResult and fills the terrain map and result texts.
 * Any other id stops after logging.
 */
package app.ui2;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import app.main.ScoreManager;
import app.main.ScoreResult;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.lib.go.view.TerrainMapView;
import app.imageutil.BoardCoords;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreResultRunnable implements Runnable {
   public final int actionId;
   public final LeelaAnalyseMove bestMove;
   public final ScorePresenter owner;
   public final long startTime;
   public final float[] territory;

   public ScoreResultRunnable(float[] territory, ScorePresenter owner, LeelaAnalyseMove bestMove, long startTime, int actionId) {
      this.territory = territory;
      this.owner = owner;
      this.bestMove = bestMove;
      this.startTime = startTime;
      this.actionId = actionId;
   }

   @Override
   public final void run() {
      float[] territory = this.territory;
      Intrinsics.checkNotNullParameter(territory, "$territory");
      ScorePresenter presenter = this.owner;
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      LeelaAnalyseMove bestMove = this.bestMove;
      Intrinsics.checkNotNullParameter(bestMove, "$bestMove");
      ScoreManager scoreManager = ScoreManager.INSTANCE;
      // The presenter's state controller supplies the game for every ScoreManager call and the
      // rule for the result.
      GameController controller = presenter.state;
      ScoreManager.logOwnership(territory, controller.getGame());
      StringBuilder message = new StringBuilder();
      message.append("\u4e0b\u4e00\u624b\u63d0\u793a:");
      message.append(bestMove.toDisplayString());
      message.append(" \u70b9\u76ee\u7528\u65f6:");
      // Elapsed milliseconds since startTime; for example, a start at 1000 and a run at 1850 logs
      // 850.
      message.append(System.currentTimeMillis() - this.startTime);
      Log.i("Game", message.toString());
      switch(this.actionId) {
      // Confirm-button visibility follows presenter.firstLoad: shown when it is true, gone
      // otherwise. This happens before the chain status is refreshed and the score updated.
      case 2131296525: {
         View confirmResultBtn = presenter.submitButton;
         if(confirmResultBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmResultBtn");
            throw null;
         }

         if(presenter.firstLoad) {
            confirmResultBtn.setVisibility(View.VISIBLE);
         } else {
            confirmResultBtn.setVisibility(View.GONE);
         }

         ScoreManager.updateChainStatus(territory, controller.getGame());
         presenter.updateScore();
         break;
      }
      case 2131297231: {
         View confirmResultBtn = presenter.submitButton;
         if(confirmResultBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmResultBtn");
            throw null;
         }

         // The full-result branch always hides the confirm button, whatever firstLoad is.
         confirmResultBtn.setVisibility(View.GONE);
         // Chain status is refreshed from the territory first. territoryResult then reads the same
         // game, the best move and the controller's rule.
         ScoreManager.updateChainStatus(territory, controller.getGame());
         ScoreResult result = ScoreManager.territoryResult(territory, bestMove, controller.getGame(), controller.getRule());
         // Each view is checked where it is used, so an unset one throws an
         // UninitializedPropertyAccessException after earlier steps, such as the chain status
         // update, have already taken effect.
         TerrainMapView terrainMapView = presenter.terrainMapView;
         if(terrainMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
            throw null;
         }

         // The alive map is cleared before the terrain map is set, so only the new terrain is
         // drawn.
         terrainMapView.setAliveMap(null);
         terrainMapView = presenter.terrainMapView;
         if(terrainMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
            throw null;
         }

         // terrainMap and summary are cast here, so a ScoreResult holding other types fails with a
         // ClassCastException.
         terrainMapView.setTerrainMap((float[])result.terrainMap);
         TextView scoreResultView = presenter.scoreResultView;
         if(scoreResultView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreResultView");
            throw null;
         }

         scoreResultView.setText((String)result.summary);
         scoreResultView = presenter.scoreResultView;
         if(scoreResultView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreResultView");
            throw null;
         }

         // The summary text is left visible but disabled.
         scoreResultView.setEnabled(false);
         scoreResultView = presenter.scoreResultView;
         if(scoreResultView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreResultView");
            throw null;
         }

         scoreResultView.setVisibility(View.VISIBLE);
         TextView scoreDetailsView = presenter.scoreDetailsView;
         if(scoreDetailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreDetailsView");
            throw null;
         }

         scoreDetailsView.setText((String)result.details);
         break;
      }
      }

   }
}
