/*
 * Serializable response holding a code string and a data string under the JSON keys given in the
 * b_2 annotations. Both fields start as empty strings, so a new instance reports "" rather than
 * null. Only data has a setter.
 */
package cn.garlavik.aq.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResultResponse implements Serializable {

    @SerializedName("code")
    private String code = "";

    @SerializedName("data")
    private String data = "";

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return "ResultResponse(code='" + this.code + "', data='" + this.data + "')";
    }
}
