/*
 * A Gson-mapped JSON response with code, msg and data keys; only data has a getter.
 */
package cn.garlavik.aq.module.guess;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ProPredictGameResponse implements Serializable {
    @SerializedName("code")
    private String code = "";

    @SerializedName("msg")
    private String msg = "";

    @SerializedName("data")
    private String data = "";

    public final String getData() {
        return data;
    }
}
