/*
 * Serializable reply holding a code, a message and a list of GolaxyLiveMatch entries, each
 * wrapping one GolaxyLiveSGF.
 */
package cn.garlavik.aq.crawler.golaxy;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class GolaxyLiveHomeResponse implements Serializable {

    private static final long serialVersionUID = 42L;

    /**
     * The code is kept as a String, so a check against it must compare text with equals, not
     * numbers.
     */
    private String code;

    private List<GolaxyLiveMatch> data;

    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<GolaxyLiveMatch> getData() {
        return data;
    }

    public void setData(List<GolaxyLiveMatch> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
