/*
 * Binds one Engine to a row of the engine list. bindView looks up the four child views, and
 * bindData then attaches throttled click actions to the thumbnail and the status icon, shows the
 * engine's name, and marks the check image selected when the predicate returns true. Each view is
 * null-checked, so a layout missing one of these ids simply skips that part.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui4.ItemHolder;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.common.Engine;
import extensions.ViewBinder;
import kotlin.Unit;

public final class EngineViewHolder implements ItemHolder {
    public ImageView checkMark;
    public final Function1<Engine, Unit> onItemClick;
    public final Function1<Engine, Unit> onItemLongClick;
    public ImageView statusIcon;
    public ImageView thumbnailView;
    public TextView nameView;
    public final Function1<Engine, Boolean> isSelectedPredicate;

    /**
     * Takes concrete action classes but stores them as generic functions. The click actions built
     * in bindData receive this holder and can reach them there.
     */
    public EngineViewHolder(EditEngineAction engineItemClick, ConfirmEngineAction engineItemLongClick, EngineMatchPredicate engineSelectedCheck) {
        this.onItemClick = engineItemClick;
        this.onItemLongClick = engineItemLongClick;
        this.isSelectedPredicate = engineSelectedCheck;
    }

    @Override // app.ui4.ItemHolder
    public final void bindData(int i7, Object obj) {
        Engine engine = (Engine) obj;
        Intrinsics.checkNotNullParameter(engine, "data");
        ImageView imageView = this.thumbnailView;
        if (imageView != null) {
            // A new action is created on each bind and captures this row's engine, so a reused row
            // acts on the engine it currently shows.
            ViewBinder.onThrottleClick(imageView, new ImageClickAction(this, engine));
        }
        ImageView imageView2 = this.statusIcon;
        if (imageView2 != null) {
            ViewBinder.onThrottleClick(imageView2, new ImageMenuAction(this, engine));
        }
        TextView textView = this.nameView;
        if (textView != null) {
            textView.setText(engine.getName());
        }
        ImageView imageView3 = this.checkMark;
        if (imageView3 != null) {
            // The predicate's Boolean is unboxed. A predicate returning null would throw here.
            imageView3.setSelected(((Boolean) this.isSelectedPredicate.invoke(engine)).booleanValue());
        }
    }

    @Override // app.ui4.ItemHolder
    public final void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Must run before bindData; until it does, every view field is null and bindData changes
        // no view.
        this.thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
        this.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        this.nameView = (TextView) view.findViewById(R.id.firstLine);
        this.checkMark = (ImageView) view.findViewById(R.id.check_mark);
    }

    @Override // app.ui4.ItemHolder
    public final int layoutId() {
        return R.layout.item_engine;
    }
}
