/*
 * Lets the user mark chains dead or alive by touching the terrain map while scoring. A touch
 * counts as an edit only when the score button is selected, the view already holds a terrain map
 * and id 2131296525 is checked in the territory-mode group. While editing, down and move events
 * highlight the touched point, lifting toggles that chain and rescores, and cancel clears the
 * highlight. Events are consumed only while editing.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import cn.garlavik.lib.go.view.TerrainMapView;
import go.engine.BoardPoint;
import go.engine.Chain;
import kotlin.jvm.internal.Intrinsics;

public final class TerritoryTouchListener implements View.OnTouchListener {
   public final ScorePresenter owner;

   public TerritoryTouchListener(ScorePresenter owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      ScorePresenter presenter = this.owner;
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      View scoreBtn = presenter.scoreBtn;
      if(scoreBtn == null) {
         Intrinsics.throwUninitializedPropertyAccessException("scoreBtn");
         throw null;
      }

      // touches are handled only while the territory can be edited
      boolean editing = scoreBtn.isSelected();
      // Reaching the end of this block always sets editing to false; only the break from the
      // innermost check keeps it true.
      checkMode: {
         if(editing) {
            TerrainMapView terrainMapView = presenter.terrainMapView;
            if(terrainMapView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
               throw null;
            }

            if(terrainMapView.getTerrainMap() != null) {
               RadioGroup territoryMode = presenter.territoryMode;
               if(territoryMode == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("territoryMode");
                  throw null;
               }

               if(territoryMode.getCheckedRadioButtonId() == 2131296525) {
                  editing = true;
                  break checkMode;
               }
            }
         }

         editing = false;
      }

      TerrainMapView terrainMapView = presenter.terrainMapView;
      if(terrainMapView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
         throw null;
      }

      // The intersection is looked up on every touch, even when not editing, so an unset
      // terrainMapView throws here in any mode.
      BoardPoint point = terrainMapView.getIntersection(event.getX(), event.getY());
      if(editing) {
         int action = event.getAction();
         // Values follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel. getAction includes pointer
         // index bits, so secondary-pointer events match none of the four cases; they change
         // nothing but are still consumed while editing.
         if(action != 0) {
            if(action != 1) {
               if(action != 2) {
                  if(action == 3) {
                     TerrainMapView mapView = presenter.terrainMapView;
                     if(mapView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
                        throw null;
                     }

                     mapView.setHighlightIntersection(null);
                  }
               } else {
                  TerrainMapView mapView = presenter.terrainMapView;
                  if(mapView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
                     throw null;
                  }

                  mapView.setHighlightIntersection(point);
               }
            } else {
               // toggle the life state of the touched chain
               Chain chain = presenter.state.getGame().getChainAt(point);
               // When getChainAt returns null nothing toggles, but the score is still recomputed
               // and the highlight cleared.
               if(chain != null) {
                  chain.alive = !chain.alive;
               }

               presenter.updateScore();
               TerrainMapView mapView = presenter.terrainMapView;
               if(mapView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
                  throw null;
               }

               mapView.setHighlightIntersection(null);
            }
         } else {
            TerrainMapView mapView = presenter.terrainMapView;
            if(mapView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
               throw null;
            }

            mapView.setHighlightIntersection(point);
         }
      }

      // Returning false while not editing leaves the event to other handlers.
      return editing;
   }
}
