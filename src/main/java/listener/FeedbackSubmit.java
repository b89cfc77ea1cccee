package listener;

import app.util3.ToastUtil;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.feedback.Feedback;
import cn.garlavik.aq.module.feedback.FeedbackActivity;

/**
 * Sends what was typed on the feedback screen as a Feedback row to the backend; an empty message
 * is refused. Both submit buttons (toolbar text and the button under the text) come here.
 */
final class FeedbackSubmit {
    private FeedbackSubmit() {
    }

    static void submit(final FeedbackActivity activity) {
        String text = activity.content.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.showToast(activity, R.string.feedback_empty);
            return;
        }
        activity.submitButton.setEnabled(false);
        Feedback feedback = new Feedback();
        feedback.setContent(text);
        feedback.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    ToastUtil.showToast(activity, R.string.feedback_sent);
                    activity.finish();
                } else {
                    activity.submitButton.setEnabled(true);
                    ToastUtil.showToast(activity, R.string.feedback_failed);
                }
            }
        });
    }
}
