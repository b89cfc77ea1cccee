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

/** A row of the report's mistake list: move number, coordinate, side, winrate loss and area loss. */
public final class MoveSuggestionHolder implements ItemHolder<MoveSuggestion> {
  public LinearLayout layout;
  public TextView numberView;
  public TextView coordinateView;
  public TextView sideView;
  public TextView winrateView;
  public TextView areasView;

  @Override
  public int layoutId() {
    return R.layout.item_move_stats;
  }

  @Override
  public void bindView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.layout = view.findViewById(R.id.layout);
    this.numberView = view.findViewById(R.id.numberView);
    this.coordinateView = view.findViewById(R.id.coordinateView);
    this.sideView = view.findViewById(R.id.sideView);
    this.winrateView = view.findViewById(R.id.winrateView);
    this.areasView = view.findViewById(R.id.areasView);
  }

  @Override
  public void bindData(int index, Object data) {
    MoveSuggestion suggestion = (MoveSuggestion) data;
    Intrinsics.checkNotNullParameter(suggestion, "data");

    // Alternating row backgrounds
    if (layout != null) {
      layout.setBackgroundResource(index % 2 == 1 ? R.drawable.bg_list_row_odd : R.drawable.bg_list_row_even);
    }
    if (numberView != null) {
      numberView.setText(String.valueOf(suggestion.moveNumber));
    }
    if (coordinateView != null) {
      coordinateView.setText(suggestion.coordinate);
    }
    if (sideView != null) {
      sideView.setText(ColorNames.getString(suggestion.color == 1 ? R.string.player_black_default : R.string.player_white_default));
    }
    if (winrateView != null) {
      winrateView.setText(Format.formatFloat(suggestion.winrateLoss * 100, 2) + "%");
    }
    if (areasView != null) {
      areasView.setText(Format.formatFloat(suggestion.areaLoss, 2));
    }
  }
}
