/*
 * Fills one row of a list of analysed moves from a LeelaAnalyseMove. bindView caches the row's
 * seven views. bindData then writes the rank, icon, coordinate, playouts, win rate and areas,
 * skipping any view that was not found. The row's look depends only on the position passed in:
 * background parity, a 1-based index, and an icon for ranks one to three.
 */
package app.ui3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.util2.Format;
import app.ui4.ItemHolder;

import cn.garlavik.aq.R;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

public final class LeelaAnalyseMoveHolder implements ItemHolder<LeelaAnalyseMove> {
  public LinearLayout layout;
  public TextView indexView;
  public ImageView iconView;
  public TextView coordinateView;
  public TextView playoutsView;
  public TextView winrateView;
  public TextView areasView;
  
  @Override
  public int layoutId() {
    // Raw layout resource id; it must contain every view id looked up in bindView.
    return 2131492982;
  }
  
  @Override
  public void bindView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.layout = view.findViewById(R.id.layout);
    this.indexView = view.findViewById(R.id.indexView);
    this.iconView = view.findViewById(R.id.iconView);
    this.coordinateView = view.findViewById(R.id.coordinateView);
    this.playoutsView = view.findViewById(R.id.playoutsView);
    this.winrateView = view.findViewById(R.id.winrateView);
    this.areasView = view.findViewById(R.id.areasView);
  }
  
  @Override
  public void bindData(int position, Object data) {
    LeelaAnalyseMove move = (LeelaAnalyseMove) data;
    Intrinsics.checkNotNullParameter(move, "data");
    
    // Alternating row backgrounds
    if (position % 2 == 1) {
      LinearLayout layout = this.layout;
      if (layout != null) {
        layout.setBackgroundResource(2131231129);
      }
    } else {
      var layout = this.layout;
      if (layout != null) {
        layout.setBackgroundResource(2131231130);
      }
    }
    
    TextView indexView = this.indexView;
    if (indexView != null) {
      // Positions start at 0, so position 0 shows "1".
      indexView.setText(String.valueOf(position + 1));
    }
    
    // Rank icon for the first three moves only
    ImageView icon;
    int iconBg;
    ImageView iconView;
    // Positions 0, 1 and 2 each get their own icon resource.
    switch (position) {
      case 0:
        icon = this.iconView;
        if (icon != null) {
          iconBg = 2131231150;
          icon.setBackgroundResource(iconBg);
        }
        break;
      
      case 1:
        icon = this.iconView;
        if (icon != null) {
          iconBg = 2131231151;
          icon.setBackgroundResource(iconBg);
        }
        break;
      
      case 2:
        icon = this.iconView;
        if (icon != null) {
          iconBg = 2131231152;
          icon.setBackgroundResource(iconBg);
        }
        break;
      
      // Resource 0 removes the background, so a holder that showed a rank icon loses it when
      // rebound past the first three.
      default:
        iconView = this.iconView;
        if (iconView != null) {
          icon = iconView;
          iconBg = 0;
          icon.setBackgroundResource(iconBg);
        }
    }
    
    TextView coordinateView = this.coordinateView;
    if (coordinateView != null) {
      coordinateView.setText(move.mCoordinate);
    }
    
    TextView playoutsView = this.playoutsView;
    if (playoutsView != null) {
      playoutsView.setText(Format.formatInt(move.mPlayouts));
    }
    
    TextView winrateView = this.winrateView;
    if (winrateView != null) {
      // mValue is scaled by 100 before formatting, so 0.5 becomes 50; a percent sign is then
      // appended.
      String winrate = Format.formatFloat(move.mValue * 100, 2);
      StringBuilder builder = new StringBuilder();
      winrateView.setText(builder.append(winrate).append('%').toString());
    }
    
    TextView areasView = this.areasView;
    if (areasView != null) {
      // mAreas is formatted as is, with the same precision argument 2 but no scaling.
      areasView.setText(Format.formatFloat(move.mAreas, 2));
    }
  }
}
