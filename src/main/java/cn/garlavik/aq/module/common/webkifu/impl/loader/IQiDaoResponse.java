/*
 * Gson model for the iqidao game-detail reply: a result object holding the SGF record and both
 * players' nicknames, read by IQiDaoLoader.
 */
package cn.garlavik.aq.module.common.webkifu.impl.loader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class IQiDaoResponse implements Serializable {

    /**
     * Null when the reply has no result key; IQiDaoLoader then returns null.
     */
    @SerializedName("result")
    private IQiDaoResult result;

    public final IQiDaoResult getResult() {
        return this.result;
    }

    public static final class IQiDaoResult implements Serializable {

        @SerializedName("blackNickname")
        private String blackNickname;

        @SerializedName("sgf")
        private String sgf;

        /**
         * The JSON key is whiteNickname while the field and getter spell it whiteNickName. The
         * annotation fixes the key, so renaming the field does not change the mapping.
         */
        @SerializedName("whiteNickname")
        private String whiteNickName;

        public final String getBlackNickname() {
            return this.blackNickname;
        }

        public final String getSgf() {
            return this.sgf;
        }

        public final String getWhiteNickName() {
            return this.whiteNickName;
        }
    }
}
