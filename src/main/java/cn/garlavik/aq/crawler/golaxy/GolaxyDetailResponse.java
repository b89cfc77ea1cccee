package cn.garlavik.aq.crawler.golaxy;

import androidx.annotation.Keep;

import java.io.Serializable;

/** The reply of the 19x19.com game and live-game API: a code, a message and the game. */
@Keep
public class GolaxyDetailResponse implements Serializable {

    private static final long serialVersionUID = 42L;

    private String code;

    private GolaxyLiveSGF data;

    private String msg;

    public String getCode() {
        return code;
    }

    public GolaxyLiveSGF getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
