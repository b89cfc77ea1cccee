/*
 * Serializable reply carrying a message, an int status and a LiveSGFDetailResult that pairs the
 * game with its branch map.
 */
package cn.garlavik.aq.crawler.yike;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveSGFDetailResponse implements Serializable {

    private static final long serialVersionUID = 42L;

    private String Message;

    /**
     * This is a primitive, so a reply without a status reads as 0; Result may still be null
     * whatever this holds.
     */
    private int Status;

    private LiveSGFDetailResult Result;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public LiveSGFDetailResult getResult() {
        return Result;
    }

    public void setResult(LiveSGFDetailResult result) {
        Result = result;
    }

}
