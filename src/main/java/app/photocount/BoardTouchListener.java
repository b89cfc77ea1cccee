/*
 * Takes over touches on the board only while the score button is selected, a terrain map is loaded
 * and the territory mode group has rb_territory checked. In that state it highlights the touched
 * point and, on release, flips the alive flag of the chain there and rescores. onTouch returns
 * that same flag, so the event is consumed only in that mode and otherwise passes on to the view.
 * The activity's view fields must already be set: a null scoreBtn or terrainMapView throws even
 * when no handling would take place.
 */
package app.photocount;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import cn.garlavik.lib.go.view.TerrainMapView;
import go.engine.BoardPoint;
import go.engine.Chain;
import kotlin.jvm.internal.Intrinsics;

/**
 * 计分按钮选中、已有领地图且选中 rb_territory 时接管棋盘触摸：按下/移动时高亮触点，抬起时切换触点所在棋块的死活并刷新计分、清除高亮，取消时清除高亮；其余情况不拦截触摸
 */
public final class BoardTouchListener implements View.OnTouchListener {
    
    public final PhotoCountActivity activity;
    
    public BoardTouchListener(PhotoCountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PhotoCountActivity photoCountActivity = this.activity;
        Intrinsics.checkNotNullParameter(photoCountActivity, "this$0");
        boolean flag = false;
        // flag starts false and becomes true only after all three checks pass. A null
        // territoryMode throws only when the first two checks have already passed.
        View view = photoCountActivity.scoreBtn;
        if (view != null) {
            if (view.isSelected()) {
                TerrainMapView terrainMapView = photoCountActivity.terrainMapView;
                if (terrainMapView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
                    throw null;
                } else if (terrainMapView.getTerrainMap() != null) {
                    RadioGroup radioGroup = photoCountActivity.territoryMode;
                    if (radioGroup != null) {
                        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_territory) {
                            flag = true;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("territoryMode");
                        throw null;
                    }
                }
            }
            TerrainMapView terrainMapView2 = photoCountActivity.terrainMapView;
            if (terrainMapView2 != null) {
                BoardPoint pointAt = terrainMapView2.getIntersection(event.getX(), event.getY());
                if (flag) {
                    int action = event.getAction();
                    // Action codes follow MotionEvent. Down (0) and move (2) set the highlight to
                    // the touched point, up (1) toggles the chain, and cancel (3) clears the
                    // highlight. Other codes do nothing but still return true.
                    if (action == 0) {
                        TerrainMapView terrainMapView3 = photoCountActivity.terrainMapView;
                        if (terrainMapView3 != null) {
                            terrainMapView3.setHighlightIntersection(pointAt);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
                            throw null;
                        }
                    } else if (action == 1) {
                        // Releasing on an empty point finds no chain, so nothing flips, yet
                        // refreshScore still runs and the highlight is cleared. Example: releasing
                        // on a dead chain marks it alive, and a second tap marks it dead again.
                        Chain chainAt = photoCountActivity.getGoGame2().getChainAt(pointAt);
                        if (chainAt != null) {
                            chainAt.alive = !chainAt.alive;
                        }
                        photoCountActivity.refreshScore();
                        TerrainMapView terrainMapView4 = photoCountActivity.terrainMapView;
                        if (terrainMapView4 != null) {
                            terrainMapView4.setHighlightIntersection(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
                            throw null;
                        }
                    } else if (action == 2) {
                        TerrainMapView terrainMapView5 = photoCountActivity.terrainMapView;
                        if (terrainMapView5 != null) {
                            terrainMapView5.setHighlightIntersection(pointAt);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
                            throw null;
                        }
                    } else if (action == 3) {
                        TerrainMapView terrainMapView6 = photoCountActivity.terrainMapView;
                        if (terrainMapView6 != null) {
                            terrainMapView6.setHighlightIntersection(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
                            throw null;
                        }
                    }
                }
                // Returning true on down is what makes the view keep delivering the move and up
                // events of this gesture.
                return flag;
            }
            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scoreBtn");
        throw null;
    }
}
