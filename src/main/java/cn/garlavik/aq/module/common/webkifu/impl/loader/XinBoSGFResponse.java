/*
 * Gson model for a game reply carrying the record under the key pu, both player names and the
 * board size.
 */
package cn.garlavik.aq.module.common.webkifu.impl.loader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class XinBoSGFResponse implements Serializable {

    @SerializedName("blackname")
    private String blackname;

    @SerializedName("board_size")
    private final int boardSize;

    @SerializedName("pu")
    private String pu;

    @SerializedName("whitename")
    private String whitename;

    /**
     * Gson builds the object through this no-argument constructor, so when board_size is absent
     * from the JSON the size stays 19.
     */
    public XinBoSGFResponse() {
        boardSize = 19;
    }

    public final String getBlackname() {
        return this.blackname;
    }

    public final int getBoardSize() {
        return this.boardSize;
    }

    public final String getPu() {
        return this.pu;
    }

    public final String getWhitename() {
        return this.whitename;
    }
}
