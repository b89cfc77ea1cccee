/*
 * Shows a title and a Markdown body taken from the launching Intent extras "KEY_TITLE" and
 * "KEY_CONTENT". The body is rendered with Markwon, and the images it references are loaded
 * through Glide. The back icon closes the screen.
 */
package cn.garlavik.aq.module.markdown;

import cn.garlavik.aq.R;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;

import app.util3.Prefs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import extensions.ViewBinder;

public final class MarkdownActivity extends BaseActivity {

    public static final int ZERO = 0;

    public String content;

    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_markdown);
        Intent intent = getIntent();
        // With no Intent both fields stay null, so the title and content views keep their layout
        // text.
        if (intent != null) {
            title = intent.getStringExtra("KEY_TITLE");
            content = intent.getStringExtra("KEY_CONTENT");
        }
        ViewBinder.onClick(findViewById(R.id.iv_back), v -> {
            finish();
            // The click callback returns Kotlin's Unit because ViewBinder.onClick takes a Kotlin
            // function type.
            return kotlin.Unit.INSTANCE;
        });
        TextView titleView = findViewById(R.id.tv_title);
        if (title != null) {
            titleView.setText(title);
        }
        // Without content no Markwon instance is built, and tv_content is left untouched.
        if (content != null) {
            TextView textView = findViewById(R.id.tv_content);

            // Markwon.builder(...).usePlugin(...).build().setMarkdown(...), which the decompiled code had
            // inlined (builder, parser and renderer internals), called through the served library
            RequestManager glideRequestManager = Glide.with(this);
            // CorePlugin supplies the basic Markdown rendering. GlideImagesPlugin fetches images
            // with a request manager tied to this activity, so loads follow the activity's
            // lifecycle.
            Markwon markwon = Markwon.builder(this)
                    .usePlugin(CorePlugin.create())
                    .usePlugin(GlideImagesPlugin.create(glideRequestManager))
                    .build();
            markwon.setMarkdown(textView, content);
        }
        // Hides or shows the status bar from the shared preference, which defaults to shown.
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
    }

}
