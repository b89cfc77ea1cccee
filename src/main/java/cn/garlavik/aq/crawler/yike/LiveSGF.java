/*
 * Serializable record of one live game: names, players, face strings, date, result, content, a
 * status code, a hand count and a map of branch lists. The fields have capitalized names, and each
 * one is read and written directly by its getter and setter.
 */
package cn.garlavik.aq.crawler.yike;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveSGF implements Serializable {

    /**
     * These are the values for Status; an int field that is never set stays 0, which matches none
     * of the three.
     */
    public static final int STATUS_LIVE_NOTICE = 1;

    public static final int STATUS_ON_LIVE = 2;

    public static final int STATUS_END = 3;

    private static final long serialVersionUID = 42L;

    /**
     * This is a primitive, so an absent id reads as 0.
     */
    private int Id;

    private String BlackName;

    private String WhiteName;

    private String Content;

    private String LiveMember;

    private String BlackPlayer;

    private String WhitePlayer;

    private String GameName;

    private String WhiteFace;

    private String BlackFace;

    /**
     * GameDate is a plain String; nothing here parses or checks its format.
     */
    private String GameDate;

    private String GameResult;

    private int Status;

    /**
     * Primitive count that defaults to 0 when unset.
     */
    private int HandsCount;

    /**
     * Unlike the other fields, this one uses the m prefix; it stays null until setBranches is
     * called, and getBranches returns the same map, not a copy.
     */
    private LiveSGFDetailBranches mBranches;

    public String getBlackFace() {
        return BlackFace;
    }

    public void setBlackFace(String blackFace) {
        // The field is capitalized and the parameter is not, so no "this." is needed; renaming the
        // field to lower case would make this line assign the parameter to itself.
        BlackFace = blackFace;
    }

    public String getBlackName() {
        return BlackName;
    }

    public void setBlackName(String blackName) {
        BlackName = blackName;
    }

    public String getBlackPlayer() {
        return BlackPlayer;
    }

    public void setBlackPlayer(String blackPlayer) {
        BlackPlayer = blackPlayer;
    }

    public LiveSGFDetailBranches getBranches() {
        return mBranches;
    }

    public void setBranches(LiveSGFDetailBranches branches) {
        mBranches = branches;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getGameDate() {
        return GameDate;
    }

    public void setGameDate(String gameDate) {
        GameDate = gameDate;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public String getGameResult() {
        return GameResult;
    }

    public void setGameResult(String gameResult) {
        GameResult = gameResult;
    }

    public int getHandsCount() {
        return HandsCount;
    }

    public void setHandsCount(int handsCount) {
        HandsCount = handsCount;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getLiveMember() {
        return LiveMember;
    }

    public void setLiveMember(String liveMember) {
        LiveMember = liveMember;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getWhiteFace() {
        return WhiteFace;
    }

    public void setWhiteFace(String whiteFace) {
        WhiteFace = whiteFace;
    }

    public String getWhiteName() {
        return WhiteName;
    }

    public void setWhiteName(String whiteName) {
        WhiteName = whiteName;
    }

    public String getWhitePlayer() {
        return WhitePlayer;
    }

    public void setWhitePlayer(String whitePlayer) {
        WhitePlayer = whitePlayer;
    }
}
