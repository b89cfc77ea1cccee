/*
 * Row holder for one EngineWeight. bindView stores the row's child views, and bindData fills them
 * and attaches click handlers built from the weight and this holder. The thumbnail starts a
 * confirmed delete that ends in onDelete, the source text opens the homepage when one exists, and
 * the action button runs WeightDownloadAction. updateStatus sets the thumbnail's visibility and
 * the button label from the cache state and WeightListenerHub's shared download state. Every view
 * field can be null, so each use is guarded.
 */
package app.weights.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.weight.EngineWeight;

import java.util.Iterator;

import app.io.FileUtils;
import app.ui4.ItemHolder;
import app.util2.Format;
import app.weights.DownloadStatus;
import app.weights.WeightItem;
import app.weights.WeightState;
import extensions.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WeightViewHolder implements ItemHolder<EngineWeight> {

    /**
     * Supplied by the factory that creates the holder; ConfirmDeleteAction calls it with the
     * weight once the user confirms.
     */
    public final Function1<? super EngineWeight, Unit> onDelete;
    public ImageView thumbnailView;
    public TextView nameView;
    public TextView sourceView;
    public TextView blocksView;
    public Button actionButton;
    public TextView descriptionView;

    public WeightViewHolder(Function1<? super EngineWeight, Unit> onDelete) {
        this.onDelete = onDelete;
    }

    @Override
    public final int layoutId() {
        return R.layout.item_official_weight;
    }

    @Override
    public final void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // findViewById returns null when the layout lacks an id, which is why every later use of
        // these fields checks for null.
        thumbnailView = view.findViewById(R.id.image_thumbnail);
        nameView = view.findViewById(R.id.text_name);
        sourceView = view.findViewById(R.id.text_source);
        blocksView = view.findViewById(R.id.text_blocks);
        actionButton = view.findViewById(R.id.button_action);
        descriptionView = view.findViewById(R.id.text_description);
    }

    @Override
    public final void bindData(int position, Object data) {
        EngineWeight weight = (EngineWeight) data;
        Intrinsics.checkNotNullParameter(weight, "data");

        ImageView imageView = this.thumbnailView;
        if (imageView != null) {
            // bindData can run again on this holder for another weight, so each handler is created
            // fresh and captures the current weight.
            ViewBinder.onClick(imageView, new ConfirmDeleteClickListener(weight, this));
        }
        TextView textView = this.nameView;
        if (textView != null) {
            textView.setText(weight.getName());
        }
        TextView textView2 = this.sourceView;
        if (textView2 != null) {
            textView2.setText(weight.getSource());
        }

        if (TextUtils.isEmpty(weight.getHomepage())) {
            TextView textView3 = this.sourceView;
            Paint paint = textView3 == null ? null : textView3.getPaint();
            if (paint != null) {
                // setFlags replaces the whole flag set. 1 is Paint.ANTI_ALIAS_FLAG alone, which
                // clears an underline left from an earlier bind, and the old click listener is
                // removed too.
                paint.setFlags(1);
            }
            if (textView3 != null) {
                textView3.setOnClickListener(null);
            }
        } else {
            // Underline the source when it links to a homepage
            TextView textView4 = this.sourceView;
            Paint paint2 = textView4 == null ? null : textView4.getPaint();
            if (paint2 != null) {
                // 9 is ANTI_ALIAS_FLAG plus UNDERLINE_TEXT_FLAG, that is 1 + 8.
                paint2.setFlags(9);
            }
            TextView textView5 = this.sourceView;
            if (textView5 != null) {
                ViewBinder.onClick(textView5, new OpenHomepageClickListener(weight));
            }
        }

        Object blocks = weight.getBlocks();
        TextView textView6 = this.blocksView;
        if (textView6 != null) {
            // The cast assumes getBlocks yields a CharSequence; any other type throws
            // ClassCastException.
            textView6.setText((CharSequence) blocks);
        }

        Button button = this.actionButton;
        if (button != null) {
            ViewBinder.onClick(button, new WeightDownloadAction(weight, this));
        }

        String description;
        // The Chinese description is chosen only when the default locale's language is exactly zh;
        // every other language gets the English text.
        if ("zh".equals(java.util.Locale.getDefault().getLanguage())) {
            description = weight.getDescription();
        } else {
            description = weight.getDescriptionEn();
        }

        // An empty or null description hides the view. A non-empty one sets it visible again,
        // since an earlier bind may have hidden it.
        if (TextUtils.isEmpty(description)) {
            TextView descView = this.descriptionView;
            if (descView != null) {
                descView.setVisibility(View.GONE);
            }
        } else {
            TextView descView = this.descriptionView;
            if (descView != null) {
                descView.setVisibility(View.VISIBLE);
            }
            TextView descView2 = this.descriptionView;
            if (descView2 != null) {
                descView2.setText(description);
            }
        }

        // Thumbnail visibility and the button label are set last, by updateStatus.
        updateStatus(weight);
    }

    /**
     * A cached weight shows the thumbnail and a Delete label. Otherwise the thumbnail is hidden,
     * and the button shows Download when the hub holds no state for the weight, Suspend when the
     * status is SUSPEND, or else a progress percentage.
     */
    public final void updateStatus(EngineWeight weight) {
        if (weight.isCached()) {
            ImageView imageView = this.thumbnailView;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            TextView button = this.actionButton;
            if (button != null) {
                button.setText(R.string.delete);
            }
        } else {
            ImageView imageView2 = this.thumbnailView;
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }

            // The lookup uses the weight object itself as key, so the map's key matching decides
            // whether a download is found.
            WeightState weightState = WeightListenerHub.stateMap.get(weight);
            if (weightState != null) {
                if (weightState.status == DownloadStatus.SUSPEND) {
                    TextView textView4 = this.actionButton;
                    if (textView4 == null) {
                        return;
                    }
                    textView4.setText(R.string.suspend);
                    return;
                }
                float f = 0.0f;
                // A file already present at the target path counts as 100 regardless of the parts'
                // progress.
                if (FileUtils.fileExists(weight.getTargetPath())) {
                    f = 100.0f;
                } else {
                    // Sum the progress of all parts of the download
                    WeightState weightState2 = WeightListenerHub.stateMap.get(weight);
                    // The map is read a second time; if the entry is gone by then, f stays 0.
                    if (weightState2 != null) {
                        Iterator iterator = weightState2.items.iterator();

                        while(iterator.hasNext()) {
                            WeightItem weightItem = (WeightItem)iterator.next();
                            // Example: two parts with progress 30.0 and 25.5 give f = 55.5, which
                            // is then formatted and shown with a percent sign.
                            f += weightItem.task.progress;
                        }
                    }
                }

                // The label is the sum formatted by Format.formatFloat with argument 2, followed
                // by "%".
                String progress = Format.formatFloat(f, 2);
                TextView actionButton = this.actionButton;
                String str = progress.concat("%");
                TextView textView3 = actionButton;
                if (textView3 == null) {
                    return;
                }
                textView3.setText((CharSequence)str);
                return;

            } else {
                TextView textView2 = this.actionButton;
                if (textView2 == null) {
                    return;
                }
                textView2.setText(R.string.download);
            }
        }

    }

}
