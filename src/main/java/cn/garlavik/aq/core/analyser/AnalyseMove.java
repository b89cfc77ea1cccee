/*
 * Holds one candidate move from a search analysis: its node order, board coordinate, visit count,
 * value, policy, side colour and follow-up variations. Each field is mapped to a JSON key through
 * Gson annotations, and the class is also Java-serializable. The predicates read the colour, pass
 * and visit count, and toString shows the value as a percentage. equals and hashCode use all seven
 * fields, so any subclass that adds fields has to extend both methods.
 */
package cn.garlavik.aq.core.analyser;

import com.google.gson.annotations.SerializedName;

import app.util2.Format;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

@Keep
public abstract class AnalyseMove implements Serializable {

    private static final long serialVersionUID = 42L;

    /**
     * 节点序号
     */
    @SerializedName("Order")
    public int mOrder;

    /**
     * 坐标
     */
    @SerializedName("Coordinate")
    public String mCoordinate;

    /**
     * 对应搜索分析到的访问次数
     */
    @SerializedName("Playouts")
    public int mPlayouts;

    /**
     * 价值
     */
    @SerializedName("Value")
    public float mValue;

    /**
     * 策略
     */
    @SerializedName("Policy")
    public float mPolicy;

    /**
     * 颜色，1为黑，-1为白
     */
    @SerializedName("Color")
    public byte mColor;

    /**
     * 候选点变例
     */
    @SerializedName("Variations")
    public String[] mVariations = {};

    /**
     * 是否为黑
     */
    public boolean isBlack() {
        return mColor == 1;
    }

    /**
     * 是否为白
     */
    public boolean isWhite() {
        return mColor == -1;
    }

    /**
     * 是否为虚着
     */
    public boolean isPass() {
        // The comparison is case-sensitive and accepts null: a null coordinate is not a pass, and
        // "PASS" is not one either.
        return "pass".equals(mCoordinate);
    }

    /**
     * 当前点是否较为可靠
     */
    public boolean isReliable() {
        // A move counts as reliable only with six or more playouts; exactly 5 returns false.
        return mPlayouts > 5;
    }

    @Override
    public String toString() {
        // The value is multiplied by 100 before formatting, so 0.5234 appears as 52.34 with two
        // decimals, followed by the formatted playout count.
        return mCoordinate + " (" + Format.formatFloat(mValue * 100, 2) + "% " + Format.formatInt(mPlayouts) + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnalyseMove that = (AnalyseMove) o;
        if (mPlayouts != that.mPlayouts) return false;
        // Float.compare treats NaN as equal to NaN, unlike ==, so moves with NaN values can still
        // compare equal.
        if (Float.compare(that.mValue, mValue) != 0) return false;
        if (Float.compare(that.mPolicy, mPolicy) != 0) return false;
        if (mColor != that.mColor) return false;
        if (mOrder != that.mOrder) return false;
        if (!Objects.equals(mCoordinate, that.mCoordinate)) return false;
        // Arrays.equals compares the variation strings element by element, so two separately
        // parsed arrays with the same content match.
        return Arrays.equals(mVariations, that.mVariations);
    }

    @Override
    public int hashCode() {
        int result = mCoordinate != null ? mCoordinate.hashCode() : 0;
        result = 31 * result + mPlayouts;
        // Both +0.0 and -0.0 hash to 0 here, because != treats them as equal; equal objects still
        // get equal hashes, since Float.compare only adds distinctions.
        result = 31 * result + (mValue != +0.0f ? Float.floatToIntBits(mValue) : 0);
        result = 31 * result + (mPolicy != +0.0f ? Float.floatToIntBits(mPolicy) : 0);
        result = 31 * result + (int) mColor;
        result = 31 * result + mOrder;
        result = 31 * result + Arrays.hashCode(mVariations);
        return result;
    }
}
