/*
 * Binds one Branch to a row with a label text and a node text. bindView must run before bindData:
 * until then both views are null and bindData skips them. The stored mode is passed only to
 * GoUtils.formatCoordinateArray.
 */
package app.ui3;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import sgf.SgfNode2;
import app.ui4.ItemHolder;
import app.util.GoUtils;

import cn.garlavik.aq.R;

public final class BranchHolder implements ItemHolder<Branch> {
  public final int mode;
  
  public TextView labelView;
  public TextView nodeView;
  
  public BranchHolder(int mode) {
    this.mode = mode;
  }
  
  @Override
  public int layoutId() {
    // Raw layout resource id; its views must include labelView and nodeView.
    return 2131492984;
  }
  
  @Override
  public void bindView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.labelView = view.findViewById(R.id.labelView);
    this.nodeView = view.findViewById(R.id.nodeView);
  }
  
  @Override
  public void bindData(int position, Object data) {
    Branch branch = (Branch) data;
    Intrinsics.checkNotNullParameter(branch, "data");
    
    TextView labelView = this.labelView;
    if (labelView != null) {
      labelView.setText(branch.label);
    }
    
    TextView nodeView = this.nodeView;
    if (nodeView != null) {
      SgfNode2 node = branch.node;
      // getProperty must return non-null here, since length() is called on the result; an empty
      // string counts as no name.
      String name = node.getProperty("N");
      String text;
      // Without a node name, the node's coordinates are shown instead
      if (name.length() == 0) {
        text = GoUtils.formatCoordinateArray(node.getCoordinates(), this.mode);
      } else {
        text = name;
      }
      
      nodeView.setText(text);
    }
  }
}
