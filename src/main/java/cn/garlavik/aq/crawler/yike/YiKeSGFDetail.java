/*
 * Serializable record of one game with an int id, a result, names and BlackHeadImgUrl and
 * WhiteHeadImgUrl strings for both sides, and the Sgf string; getters return the stored values
 * unchanged.
 */
package cn.garlavik.aq.crawler.yike;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class YiKeSGFDetail implements Serializable {

    private static final long serialVersionUID = 42L;

    /**
     * This is a primitive, so an unset id reads as 0 and cannot be told apart from a real 0.
     */
    private int Id;
    private String Result;
    private String BlackName;
    /**
     * These are stored as plain strings; nothing here validates their format.
     */
    private String BlackHeadImgUrl;
    private String WhiteName;
    private String WhiteHeadImgUrl;
    private String Sgf;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getBlackName() {
        return BlackName;
    }

    public void setBlackName(String blackName) {
        // The field and the parameter differ in case, so the assignment needs no "this.".
        BlackName = blackName;
    }

    public String getBlackHeadImgUrl() {
        return BlackHeadImgUrl;
    }

    public void setBlackHeadImgUrl(String blackHeadImgUrl) {
        BlackHeadImgUrl = blackHeadImgUrl;
    }

    public String getWhiteName() {
        return WhiteName;
    }

    public void setWhiteName(String whiteName) {
        WhiteName = whiteName;
    }

    public String getWhiteHeadImgUrl() {
        return WhiteHeadImgUrl;
    }

    public void setWhiteHeadImgUrl(String whiteHeadImgUrl) {
        WhiteHeadImgUrl = whiteHeadImgUrl;
    }

    public String getSgf() {
        return Sgf;
    }

    public void setSgf(String sgf) {
        Sgf = sgf;
    }
}
