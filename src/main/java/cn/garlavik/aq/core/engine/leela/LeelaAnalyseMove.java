/*
 * Extends the analysis move with further numbers: a sequence number, lcb, areas, complexity,
 * utility and a marked flag. toDisplayString adds the areas figure to the base format. equals and
 * hashCode extend the parent's checks with lcb, areas and complexity.
 */
package cn.garlavik.aq.core.engine.leela;

import com.google.gson.annotations.SerializedName;

import app.util2.Format;

import cn.garlavik.aq.core.analyser.AnalyseMove;

import java.util.Objects;

public class LeelaAnalyseMove extends AnalyseMove {

    public boolean marked;

    /**
     * 序号
     */
    @SerializedName("Number")
    public int mNumber;

    /**
     * 即胜率情况(value)中低的那项
     */
    @SerializedName("Lcb")
    public float mLcb;

    /**
     * 领地
     */
    @SerializedName("Areas")
    public float mAreas;

    /**
     * 复杂度
     */
    @SerializedName("Complexity")
    public float mComplexity;

    @SerializedName("Utility")
    public float mUtility;

    /**
     * 输出坐标、胜率、领地、搜索数
     */
    public final String toDisplayString() {
        // Areas is shown with one decimal after the percent value; for example, value 0.61 and
        // areas 3.45 give 61.00% and then areas to one decimal, followed by the playout count.
        return mCoordinate + " (" + Format.formatFloat(mValue * 100, 2) + "% " + Format.formatFloat(mAreas, 1) + " " + Format.formatInt(mPlayouts) + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals checks the exact class and the seven base fields; only lcb, areas and
        // complexity are added, so moves that differ only in mNumber, mUtility or marked still
        // compare equal.
        if (!super.equals(o)) return false;
        LeelaAnalyseMove that = (LeelaAnalyseMove) o;
        if (Float.compare(that.mLcb, mLcb) != 0) return false;
        if (Float.compare(that.mAreas, mAreas) != 0) return false;
        return Float.compare(that.mComplexity, mComplexity) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the parent hash with the same three floats that equals checks, so equal moves
        // always hash alike.
        return Objects.hash(super.hashCode(), mLcb, mAreas, mComplexity);
    }
}
