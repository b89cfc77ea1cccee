/*
 * Holds the settings for a game between two engines, one per colour, with a mirrored set of limits
 * for black and white. Shared board settings cover size, komi, rule, handicap, resignation and
 * heat map display. It is a plain mutable bean: every setter stores its value as given, so range
 * checks belong to whoever fills or reads it. Being Serializable with a fixed serialVersionUID
 * lets a filled instance be saved and read back.
 */
package cn.garlavik.aq.module.cynonex;

import androidx.annotation.Keep;

import cn.garlavik.aq.module.common.Engine;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming the class, so its members keep their names
 * at runtime.
 */
@Keep
public final class CynoNexConfig implements Serializable {

    public static final Companion Companion = new Companion();

    /**
     * Java serialization compares this number; changing it makes instances written with the old
     * value fail to load.
     */
    private static final long serialVersionUID = 94;

    /**
     * Null until set; nothing here supplies a default engine.
     */
    private Engine blackEngine;

    /**
     * The patch flags and style ints start as false and 0, the Java defaults, for both colours.
     */
    private boolean blackPatch;

    private int blackStyle;

    private Engine whiteEngine;

    private boolean whitePatch;

    private int whiteStyle;

    /**
     * Black and white defaults match: 10, 1, 10000 and 100000 for the four limits, with the total
     * cap ten times the first cap. Their units are set by the code that reads them.
     */
    private int blackMaxThinkTime = 10;

    private int blackMinPlayInterval = 1;

    private int blackMaxFirstPo = 10000;

    private int blackMaxTotalPo = 100000;

    private int whiteMaxThinkTime = 10;

    private int whiteMinPlayInterval = 1;

    private int whiteMaxFirstPo = 10000;

    private int whiteMaxTotalPo = 100000;

    /**
     * The shared defaults describe a 19x19 game with komi 7.5, the "chinese" rule string,
     * resignation allowed, no handicap and the heat map shown.
     */
    private int boardSize = 19;

    private float komi = 7.5f;

    private String rule = "chinese";

    private boolean allowResign = true;

    private int handicap;

    private boolean showHeatMap = true;

    public static final class Companion {
    }

    public final boolean getAllowResign() {
        return this.allowResign;
    }

    public final Engine getBlackEngine() {
        return this.blackEngine;
    }

    public final int getBlackMaxFirstPo() {
        return this.blackMaxFirstPo;
    }

    public final int getBlackMaxThinkTime() {
        return this.blackMaxThinkTime;
    }

    public final int getBlackMaxTotalPo() {
        return this.blackMaxTotalPo;
    }

    public final int getBlackMinPlayInterval() {
        return this.blackMinPlayInterval;
    }

    public final boolean getBlackPatch() {
        return this.blackPatch;
    }

    public final int getBlackStyle() {
        return this.blackStyle;
    }

    public final int getBoardSize() {
        return this.boardSize;
    }

    public final int getHandicap() {
        return this.handicap;
    }

    public final float getKomi() {
        return this.komi;
    }

    public final String getRule() {
        return this.rule;
    }

    public final boolean getShowHeatMap() {
        return this.showHeatMap;
    }

    public final Engine getWhiteEngine() {
        return this.whiteEngine;
    }

    public final int getWhiteMaxFirstPo() {
        return this.whiteMaxFirstPo;
    }

    public final int getWhiteMaxThinkTime() {
        return this.whiteMaxThinkTime;
    }

    public final int getWhiteMaxTotalPo() {
        return this.whiteMaxTotalPo;
    }

    public final int getWhiteMinPlayInterval() {
        return this.whiteMinPlayInterval;
    }

    public final boolean getWhitePatch() {
        return this.whitePatch;
    }

    public final int getWhiteStyle() {
        return this.whiteStyle;
    }

    /**
     * The setters below store values unchecked: a negative limit, a null rule or a board size of 0
     * is kept as is.
     */
    public final void setAllowResign(boolean allowResign) {
        this.allowResign = allowResign;
    }

    public final void setBlackEngine(Engine blackEngine) {
        this.blackEngine = blackEngine;
    }

    public final void setBlackMaxFirstPo(int blackMaxFirstPo) {
        this.blackMaxFirstPo = blackMaxFirstPo;
    }

    public final void setBlackMaxThinkTime(int blackMaxThinkTime) {
        this.blackMaxThinkTime = blackMaxThinkTime;
    }

    public final void setBlackMaxTotalPo(int blackMaxTotalPo) {
        this.blackMaxTotalPo = blackMaxTotalPo;
    }

    public final void setBlackMinPlayInterval(int blackMinPlayInterval) {
        this.blackMinPlayInterval = blackMinPlayInterval;
    }

    public final void setBlackPatch(boolean blackPatch) {
        this.blackPatch = blackPatch;
    }

    public final void setBlackStyle(int blackStyle) {
        this.blackStyle = blackStyle;
    }

    /**
     * Changing the board size does not adjust handicap or komi; each field is independent.
     */
    public final void setBoardSize(int boardSize) {
        this.boardSize = boardSize;
    }

    public final void setHandicap(int handicap) {
        this.handicap = handicap;
    }

    public final void setKomi(float komi) {
        this.komi = komi;
    }

    public final void setRule(String rule) {
        this.rule = rule;
    }

    public final void setShowHeatMap(boolean showHeatMap) {
        this.showHeatMap = showHeatMap;
    }

    public final void setWhiteEngine(Engine whiteEngine) {
        this.whiteEngine = whiteEngine;
    }

    public final void setWhiteMaxFirstPo(int whiteMaxFirstPo) {
        this.whiteMaxFirstPo = whiteMaxFirstPo;
    }

    public final void setWhiteMaxThinkTime(int whiteMaxThinkTime) {
        this.whiteMaxThinkTime = whiteMaxThinkTime;
    }

    public final void setWhiteMaxTotalPo(int whiteMaxTotalPo) {
        this.whiteMaxTotalPo = whiteMaxTotalPo;
    }

    public final void setWhiteMinPlayInterval(int whiteMinPlayInterval) {
        this.whiteMinPlayInterval = whiteMinPlayInterval;
    }

    public final void setWhitePatch(boolean whitePatch) {
        this.whitePatch = whitePatch;
    }

    /**
     * As with the black setter, any int is accepted for the style.
     */
    public final void setWhiteStyle(int whiteStyle) {
        this.whiteStyle = whiteStyle;
    }
}
