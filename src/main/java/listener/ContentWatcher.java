/*
 * TextWatcher for the feedback text box that sets the submit button's enabled state after each
 * edit; the two other callbacks do nothing.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;

import cn.garlavik.aq.module.feedback.FeedbackActivity;

/** Enables the submit button of the feedback screen only while a message is typed. */
public final class ContentWatcher implements TextWatcher {
    public final FeedbackActivity activity;

    public ContentWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Skipped while the activity has no submit button yet.
        if (activity.submitButton != null) {
            // Trimmed first, so a message of only spaces or newlines keeps the button off.
            activity.submitButton.setEnabled(s.toString().trim().length() > 0);
        }
    }
}
