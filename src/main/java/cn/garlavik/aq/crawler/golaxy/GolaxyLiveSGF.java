/*
 * Serializable record for one game, held as the strings pb, pw, blackFace, whiteFace, name,
 * gameResult, liveId and sgf plus the ints moveNum and order. It is reached either from
 * GolaxyLiveHistoryData's list or through a GolaxyLiveMatch, and its getters hand back the stored
 * references unchanged.
 */
package cn.garlavik.aq.crawler.golaxy;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GolaxyLiveSGF implements Serializable {

    private static final long serialVersionUID = 42L;

    private String blackFace;

    private String gameResult;

    /**
     * The id is kept as a String, so compare it with equals rather than ==.
     */
    private String liveId;

    /**
     * This is a primitive, so a record whose value was never set reads as 0 rather than null.
     */
    private int moveNum;

    private String name;

    /**
     * This also defaults to 0, so an unset entry cannot be told apart from one set to 0.
     */
    private int order;

    private String pb;

    private String pw;

    /**
     * Returned as stored; nothing in this class parses or checks it.
     */
    private String sgf;

    private StartTime startTime;

    private String whiteFace;

    public String getBlackFace() {
        return blackFace;
    }

    public void setBlackFace(String blackFace) {
        this.blackFace = blackFace;
    }

    public String getGameResult() {
        return gameResult;
    }

    public void setGameResult(String gameResult) {
        this.gameResult = gameResult;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getMoveNum() {
        return moveNum;
    }

    public void setMoveNum(int moveNum) {
        this.moveNum = moveNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPb() {
        return pb;
    }

    public void setPb(String pb) {
        this.pb = pb;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    public String getSgf() {
        return sgf;
    }

    public void setSgf(String sgf) {
        this.sgf = sgf;
    }

    public StartTime getStartTime() {
        return null;
    }

    public void setStartTime(StartTime startTime) {
    }

    public String getWhiteFace() {
        return whiteFace;
    }

    public void setWhiteFace(String whiteFace) {
        this.whiteFace = whiteFace;
    }

    public static final class StartTime implements Serializable {

    }
}
