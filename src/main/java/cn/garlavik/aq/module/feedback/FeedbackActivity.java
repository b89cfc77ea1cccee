/*
 * Feedback screen that wires a back button, two submit controls and a text watcher to listener
 * objects, each receiving this activity. It focuses the text field each time the screen becomes
 * visible.
 */
package cn.garlavik.aq.module.feedback;

import listener.BackClickListener;

import listener.ButtonClickListener;

import listener.ContentWatcher;

import listener.TextClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;

import app.util2.Format;

import app.util3.Prefs;

import renbemex.callbacks.DispatchRunnable;

import cn.garlavik.aq.R;

import extensions.ViewBinder;

public final class FeedbackActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public EditText content;

    public Button submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        ViewBinder.onClick(btnBack, new BackClickListener(this));
        TextView btnSubmit = (TextView) findViewById(R.id.btn_submit);
        // Both the top-bar text and the bottom button act as submit controls, each with its own
        // listener type.
        ViewBinder.onClick(btnSubmit, new TextClickListener(this));
        EditText content = (EditText) findViewById(R.id.content);
        this.content = content;
        content.addTextChangedListener(new ContentWatcher(this));
        Button submitButton = (Button) findViewById(R.id.button_submit);
        this.submitButton = submitButton;
        ViewBinder.onClick(submitButton, new ButtonClickListener(this));
        // A missing preference counts as false, so the status bar stays visible by default.
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish(), so the closing transition accompanies every exit that goes
        // through finish().
        Format.applyCloseTransition(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EditText editText = this.content;
        // onStart runs on each return to the foreground, so focus is requested again every time.
        // The follow-up task is posted through the field and runs on the UI thread 200 ms later.
        editText.requestFocus();
        EditText editText2 = this.content;
        editText2.postDelayed(new DispatchRunnable(1, this), 200);
    }

}
