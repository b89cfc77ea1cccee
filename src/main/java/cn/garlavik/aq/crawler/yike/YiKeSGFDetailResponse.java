/*
 * Serializable reply carrying a message, an int status and one YiKeSGFDetail result; it has the
 * same shape as LiveSGFDetailResponse but a different result type.
 */
package cn.garlavik.aq.crawler.yike;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class YiKeSGFDetailResponse implements Serializable {

    private static final long serialVersionUID = 42L;

    private String Message;

    /**
     * Defaults to 0 when absent from the data.
     */
    private int Status;

    private YiKeSGFDetail Result;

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

    public YiKeSGFDetail getResult() {
        return Result;
    }

    public void setResult(YiKeSGFDetail result) {
        Result = result;
    }
}
