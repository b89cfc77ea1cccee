/*
 * Builds the about screen. It binds back and title clicks, shows the app label with a fixed
 * version suffix, and gives the name view both a long-press handler and a burst-of-taps handler.
 * It shows the filings entry only in one region and channel combination, then applies full screen
 * from the saved status-bar preference.
 */
package cn.garlavik.aq.module.about;

import about.BackClickListener;
import about.FilingsClickListener;
import about.NameLongClickListener;
import about.RepeatCounter;
import about.TitleClickListener;
import app.base.BaseActivity;
import app.util3.AppInfo;
import app.util3.Prefs;
import extensions.MultiClickListener;
import extensions.MultiClickRunnable;
import extensions.ViewBinder;
import app.util2.Features;
import kotlin.jvm.internal.Ref;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 关于
 */
public final class AboutActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextView nameView;

    public TextView filingsView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492909);
        ViewBinder.onClick(findViewById(2131296388), new BackClickListener(this));
        ViewBinder.onClick(findViewById(2131297260), new TitleClickListener(this));
        nameView = findViewById(2131296917);
        nameView.setText(AppInfo.getAppLabel().concat(" 4.1.0"));
        nameView.setOnLongClickListener(new NameLongClickListener(this));
        // The counter (built with 2), the name view and the shared IntRef go to the runnable, and
        // the listener gets the same IntRef and view plus 500L. Both objects therefore see one tap
        // history.
        RepeatCounter repeatCounter = new RepeatCounter(2);
        // Shared between the click action and the listener: the taps of a burst
        Ref.IntRef lastClickTime = new Ref.IntRef();
        MultiClickRunnable clickAction = new MultiClickRunnable(repeatCounter, nameView, lastClickTime);
        MultiClickListener clickListener = new MultiClickListener(lastClickTime, nameView, clickAction, 500L);
        nameView.setOnClickListener(clickListener);
        filingsView = findViewById(2131296632);
        // The entry is shown only when the mainland check passes and the channel check fails. Any
        // other combination uses GONE, so the view takes no layout space.
        if (Features.isMainlandChina() && !AppInfo.isGoogleChannel()) {
            filingsView.setVisibility(View.VISIBLE);
        } else {
            filingsView.setVisibility(View.GONE);
        }
        // The click is bound even when the view is GONE, but a GONE view cannot be tapped, so the
        // handler is reachable only when the entry is shown.
        ViewBinder.onClick(filingsView, new FilingsClickListener(this));
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
    }
}
