/*
 * Fills one row of a move-suggestion list. bindView looks up six views in the row once, and
 * bindData then writes a suggestion's move number, coordinate, side, scaled loss and area loss
 * into them. bindView must run before bindData; any view that was not found stays null and is
 * skipped.
 */
package app.ui3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.MoveSuggestion;
import kotlin.jvm.internal.Intrinsics;
import app.ui4.ItemHolder;
import app.util2.Format;
import app.util3.ColorNames;

import cn.garlavik.aq.R;

public final class MoveSuggestionHolder implements ItemHolder<MoveSuggestion> {
  public LinearLayout layout;
  public TextView numberView;
  public TextView nameView;
  public TextView sideView;
  public TextView winrateView;
  public TextView visitsView;
  
  @Override
  public int layoutId() {
    return 2131492992;
  }
  
  @Override
  public void bindView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.layout = view.findViewById(R.id.layout);
    this.numberView = view.findViewById(R.id.numberView);
    // Field names differ from the view ids: nameView holds coordinateView and visitsView holds
    // areasView, so a layout change must keep those ids.
    this.nameView = view.findViewById(R.id.coordinateView);
    this.sideView = view.findViewById(R.id.sideView);
    this.winrateView = view.findViewById(R.id.winrateView);
    this.visitsView = view.findViewById(R.id.areasView);
  }
  
  @Override
  public void bindData(int index, Object data) {
    MoveSuggestion suggestion = (MoveSuggestion) data;
    Intrinsics.checkNotNullParameter(suggestion, "data");
    
    // Alternating row backgrounds
    if (index % 2 == 1) {
      LinearLayout layout = this.layout;
      if (layout != null) {
        layout.setBackgroundResource(2131231129);
      }
    } else {
      LinearLayout layout = this.layout;
      if (layout != null) {
        layout.setBackgroundResource(2131231130);
      }
    }
    
    // One local is reused for each of the five text views in turn, whatever its name.
    TextView nameView = this.numberView;
    if (nameView != null) {
      nameView.setText(String.valueOf(suggestion.moveNumber));
    }
    
    nameView = this.nameView;
    if (nameView != null) {
      nameView.setText(suggestion.coordinate);
    }
    
    nameView = this.sideView;
    if (nameView != null) {
      // Color 1 picks one string and any other color value the second.
      nameView.setText(ColorNames.getString(suggestion.color == 1 ? 2131886193 : 2131887157));
    }
    
    nameView = this.winrateView;
    if (nameView != null) {
      // The loss is multiplied by 100 and shown with two decimals in US format plus a percent
      // sign, so 0.0345f becomes "3.45%".
      String winrate = Format.formatFloat(suggestion.winrateLoss * 100, 2);
      StringBuilder builder = new StringBuilder();
      nameView.setText(builder.append(winrate).append('%').toString());
    }
    
    nameView = this.visitsView;
    if (nameView != null) {
      // Area loss is shown unscaled with two decimals, so 1.5f becomes "1.50".
      nameView.setText(Format.formatFloat(suggestion.areaLoss, 2));
    }
  }
}
