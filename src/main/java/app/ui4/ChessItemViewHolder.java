package app.ui4;

import cn.garlavik.aq.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.imageutil.BoardCoords;
import app.drawable.IconDrawable;
import app.list.ListItemState;
import app.res.DefaultResourceProvider;
import app.res.ResourceProvider;

public final class ChessItemViewHolder implements ItemHolder<ListItemState> {
    public ItemResources resources;
    public final Lifecycle lifecycleOwner;
    public final int layoutId;
    public final int padding;

    public ImageView iconView;
    public TextView textView;
    public LinearLayout layoutView;
    public ListItemState model;
    public final ReadyObserver stateObserver;
    public final LoadingObserver loadingObserver;
    public final CountObserver countObserver;
    public interface ItemResources extends ResourceProvider {
        String getTitle(Context context);

        void prepare(Context context);
    }

    public static final class DefaultItemResources extends DefaultResourceProvider implements ItemResources {
        @Override
        public final String getTitle(Context context) {
            String str = context.getString(R.string.load_next_page);
            return str;
        }

        @Override
        public final void prepare(Context context) {
        }
    }

    public ChessItemViewHolder(LifecycleRegistry lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;

        this.layoutId = R.layout.list_item;
        this.padding = 0;

        String className = "";
        if (!TextUtils.isEmpty(className)) {
            Object instance;
            try {
                instance = Class.forName(className).getConstructor().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                instance = null;
            }
            this.resources = (ItemResources) instance;
        }

        ReadyObserver stateObserver = new ReadyObserver(this);
        this.stateObserver = stateObserver;
        LoadingObserver loadingObserver = new LoadingObserver(this);
        this.loadingObserver = loadingObserver;
        CountObserver countObserver2 = new CountObserver(this);
        this.countObserver = countObserver2;
    }

    @Override
    public final int layoutId() {
        return this.layoutId;
    }

    @Override
    public final void bindView(View itemView) {
        View findViewById = itemView.findViewById(R.id.layout);
        this.layoutView = (LinearLayout) findViewById;

        LinearLayout linearLayout2 = this.layoutView;
        linearLayout2.setPadding(0, 0, 0, this.padding);

        findViewById = itemView.findViewById(R.id.icon);
        this.iconView = (ImageView) findViewById;

        findViewById = itemView.findViewById(R.id.text);
        this.textView = (TextView) findViewById;

        ItemResources resourceProvider = this.resources;
        IconDrawable drawable;
        if (resourceProvider != null) {
            Context context = this.layoutView.getContext();
            drawable = resourceProvider.createIcon(context);
        } else {
            drawable = null;
        }

        // fall back to the default resources when no icon is provided
        if (drawable == null) {
            this.resources = new DefaultItemResources();
        }

        ItemResources resourceProvider2 = this.resources;
        if (resourceProvider2 != null) {
            ImageView imageView = this.iconView;
            Context context2 = this.layoutView.getContext();
            imageView.setImageDrawable(resourceProvider2.createIcon(context2));

            TextView textView2 = this.textView;
            Context context3 = this.layoutView.getContext();
            textView2.setText(resourceProvider2.getTitle(context3));
        }
    }

    @Override
    public final void bindData(int index, Object data) {
        ListItemState otherState = (ListItemState) data;
        this.model = otherState;

        MutableLiveData availableState = otherState.loadingState;

        ReadyObserver observer = this.stateObserver;
        availableState.removeObserver(observer);
        Lifecycle lifecycleOwner = this.lifecycleOwner;
        BoardCoords.observeLifecycle(availableState, lifecycleOwner, observer);

        MutableLiveData visibleState = otherState.visibleState;

        LoadingObserver loadingObserver = this.loadingObserver;
        visibleState.removeObserver(loadingObserver);
        BoardCoords.observeLifecycle(visibleState, lifecycleOwner, loadingObserver);

        MutableLiveData countState = otherState.countState;

        CountObserver countObserver = this.countObserver;
        countState.removeObserver(countObserver);
        BoardCoords.observeLifecycle(countState, lifecycleOwner, countObserver);

        render(otherState);
    }

    public final void hideIcon() {
        ImageView imageView = this.iconView;
        imageView.setVisibility(4);
        ItemResources resourceProvider = this.resources;
        if (resourceProvider != null) {
            resourceProvider.onIconHidden();
        }
    }

    public final void render(ListItemState model) {
        if (Boolean.TRUE.equals(model.loadingState.getValue())) {
            LinearLayout linearLayout2 = this.layoutView;
            linearLayout2.setVisibility(0);

            if (Boolean.TRUE.equals(model.visibleState.getValue())) {
                LiveData countState = model.countState;

                Integer count = (Integer) countState.getValue();
                if (count != null && count == 1) {
                    ImageView imageView = this.iconView;
                    ItemResources resourceProvider = this.resources;
                    IconDrawable drawable;
                    if (resourceProvider != null) {
                        Context context = imageView.getContext();
                        drawable = resourceProvider.createIcon(context);
                    } else {
                        drawable = null;
                    }

                    imageView.setImageDrawable(drawable);
                    imageView = this.iconView;
                    imageView.setVisibility(0);

                    TextView textView2 = this.textView;
                    textView2.setVisibility(8);

                    LinearLayout linearLayout4 = this.layoutView;
                    linearLayout4.setVisibility(0);

                    ItemResources resourceProvider2 = this.resources;
                    if (resourceProvider2 != null) {
                        resourceProvider2.onIconShown();
                    }
                } else {
                    count = (Integer) countState.getValue();
                    if (count != null && count == 0) {
                        hideIcon();
                    }
                }
            } else {
                hideIcon();

                ImageView imageView = this.iconView;
                ItemResources resourceProvider3 = this.resources;
                int drawable;
                if (resourceProvider3 != null) {
                    Context context = imageView.getContext();
                    resourceProvider3.prepare(context);
                    drawable = R.drawable.baseline_arrow_downward_24dp;
                } else {
                    drawable = 0;
                }
                imageView.setImageResource(drawable);

                ImageView imageView2 = this.iconView;
                imageView2.setVisibility(0);

                TextView textView3 = this.textView;
                textView3.setVisibility(0);

                LinearLayout linearLayout6 = this.layoutView;
                linearLayout6.setVisibility(0);
            }
        } else {
            hideIcon();

            ImageView imageView3 = this.iconView;
            imageView3.setVisibility(8);

            TextView textView5 = this.textView;
            textView5.setVisibility(8);

            LinearLayout linearLayout8 = this.layoutView;
            linearLayout8.setVisibility(8);
        }
    }
}
