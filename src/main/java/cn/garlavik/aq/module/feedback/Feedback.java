package cn.garlavik.aq.module.feedback;

import cn.bmob.v3.BmobObject;

/** A message sent from FeedbackActivity: a row of the backend's Feedback table. */
public final class Feedback extends BmobObject {
    private String content;

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }
}
