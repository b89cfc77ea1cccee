/*
 * Serializable game settings with two parts. The play part holds game type, style, player color,
 * clock, engine choice and search limits; the analysis part holds engine, time and opening-book
 * switch. The constructor fills both engine configs from KataWeightFiles, and a new PlayModeConfig
 * starts in rank mode at difficulty 0. In rank mode the play engine and playout limits are derived
 * from mDifficulty through KataWeightFiles. In custom mode the stored mCustomEngine,
 * mMaxFirstPlayout and mMaxTotalPlayout are used as they are.
 */
package cn.garlavik.aq.core;

import androidx.annotation.Keep;

import cn.garlavik.aq.module.common.Engine;

import kotlin.math.MathKt;

import java.io.Serializable;

import app.main.KataWeightFiles;

/**
 * Kept from code shrinking and serialized with a fixed serialVersionUID, so changing that ID makes
 * configs serialized earlier fail to load.
 */
@Keep
public class GameConfig implements Serializable {

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 145L;

    /**
     * 棋风：均衡
     */
    public static final int STYLE_BALANCE = 0;
    /**
     * Style values 0 to 6 are compared only by equality in the is*Style methods, so any other
     * mStyle makes all seven checks false.
     */
    public static final int STYLE_WRESTLE = 1;
    /**
     * 棋风：宇宙流
     */
    public static final int STYLE_COSMIC = 2;
    public static final int STYLE_SEWER = 3;
    /**
     * 棋风：野战流
     */
    public static final int STYLE_WARLIKE = 4;
    /**
     * 棋风：古典流
     */
    public static final int STYLE_CLASSICAL = 5;
    /**
     * 棋风：混沌流
     */
    public static final int STYLE_CHAOS = 6;

    /**
     * 普通对局
     */
    public static final int GAME_TYPE_AI_VS_HUMAN = 0;

    /**
     * AI对练模式
     */
    public static final int GAME_TYPE_AI_VS_HUMAN_SPARRING_MODE = 1;

    /**
     * 指导对弈模式
     */
    public static final int GAME_TYPE_AI_VS_HUMAN_GUIDE_MODE = 2;

    /**
     * AI自对弈
     */
    public static final int GAME_TYPE_AI_SELF_PLAY = 3;

    /**
     * 对弈模式配置
     */
    @Keep
    public static class PlayModeConfig implements Serializable {

        /**
         * 序列化版本号
         */
        private static final long serialVersionUID = 119L;

        /**
         * With PLAY_MODE_RANK the engine and playout limits come from mDifficulty; with
         * PLAY_MODE_CUSTOM they come from mCustomEngine and the stored limits.
         */
        public static final int PLAY_MODE_RANK = 0;
        public static final int PLAY_MODE_CUSTOM = 1;

        public static final int IMMERSION_DISABLE = 0;
        public static final int IMMERSION_TATAMI = 1;
        public static final int IMMERSION_OCEAN = 2;
        public static final int IMMERSION_CUSTOM = 3;

        /**
         * Default player clock: 1800 s is 30 minutes of main time, followed by 3 byoyomi periods
         * of 30 s each.
         */
        public static final int DEFAULT_PLAYER_MAIN_TIME = 1800;
        public static final int DEFAULT_PLAYER_BYOYOMI_TIME = 30;
        public static final int DEFAULT_PLAYER_BYOYOMI_COUNT = 3;

        /**
         * Enabled for play by default, while the analysis config's flag of the same name defaults
         * to false.
         */
        public boolean mBadMoveFixEnable = true;

        // 对局类型
        public int mGameType = GAME_TYPE_AI_VS_HUMAN;

        // 棋风
        public int mStyle = STYLE_BALANCE;

        // 指导对弈模式的参数
        public float mGuideNValue = 5;
        public float mGuideMValue = 2;

        // 棋手颜色，1为黑方，-1为白方
        public byte mPlayerColor = 1;

        // 是否启用时间限制
        public boolean mIsPlayerTimed = false;
        // 设置棋手主时间（单位：秒）
        public int mPlayerMainTime = DEFAULT_PLAYER_MAIN_TIME;
        // 设置棋手读秒时间（单位：秒）
        public int mPlayerByoyomiTime = DEFAULT_PLAYER_BYOYOMI_TIME;
        // 设置棋手读秒次数
        public int mPlayerByoyomiCount = DEFAULT_PLAYER_BYOYOMI_COUNT;

        // 对弈模式
        public int mPlayMode = PLAY_MODE_RANK;
        // 等级分模式难度
        public int mDifficulty = 0;
        // 自定义模式引擎
        public Engine mCustomEngine;
        // 对弈引擎配置
        public IConfig mPlayEngineConfig;
        // 每步最大用时(单位：秒)
        public int mMaxThinkTime = 10;
        // 落子最小间隔(单位：秒）
        public int mMinPlayInterval = 1;
        // 每步第一次最大搜索，AI落子前第一次搜索Playouts数不能超过该值
        public int mMaxFirstPlayout = 10000;
        // 每步最大搜索，AI落子前Playouts数不能超过该值
        public int mMaxTotalPlayout = 100000;
        // 沉浸模式风格
        public int mImmersionStyle = IMMERSION_DISABLE;
        // 沉浸自定义
        public String mImmersionCustom;

        /**
         * 是否启用后台分析
         */
        public boolean mPondering = false;
        // 是否启用开局库
        public boolean mOpeningBookEnable = false;

        // 人类不认输
        public boolean mDoNotResign = false;

        public boolean isWrestleStyle() {
            return mStyle == STYLE_WRESTLE;
        }

        public boolean isBalanceStyle() {
            return mStyle == STYLE_BALANCE;
        }

        public boolean isUniverseStyle() {
            return mStyle == STYLE_COSMIC;
        }

        public boolean isSewerStyle() {
            return mStyle == STYLE_SEWER;
        }

        public boolean isWarlikeStyle() {
            return mStyle == STYLE_WARLIKE;
        }

        public boolean isClassicalStyle() {
            return mStyle == STYLE_CLASSICAL;
        }

        public boolean isChaosStyle() {
            return mStyle == STYLE_CHAOS;
        }

        /**
         * The game-type checks compare mGameType with the four GAME_TYPE constants, so any other
         * value makes all four false.
         */
        public boolean isNormalType() {
            return mGameType == GAME_TYPE_AI_VS_HUMAN;
        }

        public boolean isSparringModeType() {
            return mGameType == GAME_TYPE_AI_VS_HUMAN_SPARRING_MODE;
        }

        public boolean isGuideModeType() {
            return mGameType == GAME_TYPE_AI_VS_HUMAN_GUIDE_MODE;
        }

        public boolean isSelfPlayType() {
            return mGameType == GAME_TYPE_AI_SELF_PLAY;
        }

        @Override
        public String toString() {
            return "PlayModeConfig{" +
                    "mBadMoveFixEnable=" + mBadMoveFixEnable +
                    ", mGameType=" + mGameType +
                    ", mStyle=" + mStyle +
                    ", mGuideNValue=" + mGuideNValue +
                    ", mGuideMValue=" + mGuideMValue +
                    ", mPlayerColor=" + mPlayerColor +
                    ", mPlayMode=" + mPlayMode +
                    ", mDifficulty=" + mDifficulty +
                    ", mCustomEngine=" + mCustomEngine +
                    ", mMaxFirstPlayout=" + mMaxFirstPlayout +
                    ", mMaxTotalPlayout=" + mMaxTotalPlayout +
                    ", mMinPlayInterval=" + mMinPlayInterval +
                    ", mMaxThinkTime=" + mMaxThinkTime +
                    ", mIsPlayerTimed=" + mIsPlayerTimed +
                    ", mPlayerByoyomiTime=" + mPlayerByoyomiTime +
                    ", mPlayerByoyomiCount=" + mPlayerByoyomiCount +
                    ", mImmersionStyle=" + mImmersionStyle +
                    ", mImmersionCustom=" + mImmersionCustom +
                    ", mPondering=" + mPondering +
                    ", mOpeningBookEnable=" + mOpeningBookEnable +
                    ", mDoNotResign=" + mDoNotResign +
                    ", mPlayEngineConfig=" + mPlayEngineConfig +
                    '}';
        }
    }

    /**
     * 分析模式配置
     */
    @Keep
    public static class AnalyseModeConfig implements Serializable {

        /**
         * 序列化版本号
         */
        private static final long serialVersionUID = 100L;

        public final static int DEFAULT_ANALYSE_TIME = 60;

        /**
         * 后台分析时是否启用Bad Move Fix
         */
        public boolean mBadMoveFixEnable = false;

        /**
         * 后台分析时是否启用开局库
         */
        public boolean mOpeningBookEnable = false;

        /**
         * 后台分析引擎配置
         */
        public IConfig mAnalyseEngineConfig;

        /**
         * 后台分析时间（秒）
         */
        public int mAnalyseTime = DEFAULT_ANALYSE_TIME;

        @Override
        public String toString() {
            return "AnalyseModeConfig{" +
                    "mBadMoveFixEnable=" + mBadMoveFixEnable +
                    ", mOpeningBookEnable=" + mOpeningBookEnable +
                    ", mAnalyseEngineConfig=" + mAnalyseEngineConfig +
                    ", mAnalyseTime=" + mAnalyseTime +
                    '}';
        }
    }

    /**
     * Both parts are created in the constructor, so they are non-null unless a caller reassigns
     * them.
     */
    public PlayModeConfig mPlayModeConfig;

    public AnalyseModeConfig mAnalyseModeConfig;

    public GameConfig() {
        // Created first, because getPlayModeSelectConfig reads mPlayMode and mDifficulty from it.
        mPlayModeConfig = new PlayModeConfig();

        mAnalyseModeConfig = new AnalyseModeConfig();
        // Analysis always starts with the level-0 KataWeightFiles config, whatever the play
        // difficulty.
        mAnalyseModeConfig.mAnalyseEngineConfig = KataWeightFiles.createConfig(0);

        // Computed once here; later changes to mPlayMode, mDifficulty or mCustomEngine do not
        // refresh mPlayEngineConfig unless a caller reassigns it from getPlayModeSelectConfig.
        // With the defaults this yields createConfig(0).
        mPlayModeConfig.mPlayEngineConfig = getPlayModeSelectConfig();
    }

    public boolean isRankMode() {
        return mPlayModeConfig.mPlayMode == PlayModeConfig.PLAY_MODE_RANK;
    }

    public boolean isCustomMode() {
        return mPlayModeConfig.mPlayMode == PlayModeConfig.PLAY_MODE_CUSTOM;
    }

    /**
     * Any mPlayerColor other than 1 or -1 makes both this and isPlayerWhite false.
     */
    public boolean isPlayerBlack() {
        return mPlayModeConfig.mPlayerColor == 1;
    }

    public boolean isPlayerWhite() {
        return mPlayModeConfig.mPlayerColor == -1;
    }

    /**
     * In rank mode the limit comes from getTimeSettings for the difficulty, percent and board
     * size. Otherwise both arguments are ignored and the stored mMaxFirstPlayout is returned.
     */
    public int getPlayModeMaxFirstPlayout(int percent, int boardSize) {
        if (isRankMode()) {
            return KataWeightFiles.getTimeSettings(mPlayModeConfig.mDifficulty, percent, boardSize);
        }
        return mPlayModeConfig.mMaxFirstPlayout;
    }

    /**
     * Rank mode scales the getTimeSettings first-search limit by a percent factor and a board-size
     * factor, then rounds to int. Custom mode returns mMaxTotalPlayout unchanged.
     */
    public int getPlayModeMaxTotalPlayout(int percent, int boardSize) {
        if (isRankMode()) {
            // 按 percent 与棋盘大小放大首次搜索上限
            final int rate;
            // The percent factor rises from 1 to 6 through the 121–180 band, then falls to 5 above
            // 180 and to 4 above 240. The bounds are exclusive, so percent 60 gives 2 and percent
            // 61 gives 4.
            if (percent > 240) {
                rate = 4;
            } else if (percent > 180) {
                rate = 5;
            } else if (percent > 120) {
                rate = 6;
            } else if (percent > 60) {
                rate = 4;
            } else if (percent > 30) {
                rate = 2;
            } else {
                rate = 1;
            }
            final float rate2;
            // Smaller boards get a larger factor: size 9 or less gives 3.0, 10–11 gives 2.5, 12–13
            // gives 2.0, and 14 and up gives 1.0.
            if (boardSize <= 9) {
                rate2 = 3.0f;
            } else if (boardSize <= 11) {
                rate2 = 2.5f;
            } else if (boardSize <= 13) {
                rate2 = 2.0f;
            } else {
                rate2 = 1.0f;
            }
            // Example: percent 150 on a 9×9 board gives 6 × 3.0 = 18, so a first-search limit of
            // 1000 becomes 18000. Percent 100 on 19×19 gives 4 × 1.0, so 1000 becomes 4000.
            return MathKt.roundToInt(rate * rate2 * KataWeightFiles.getTimeSettings(mPlayModeConfig.mDifficulty, percent, boardSize));
        }
        return mPlayModeConfig.mMaxTotalPlayout;
    }
    /**
     * Rank mode builds a fresh config for mDifficulty. Custom mode returns the custom engine's
     * config, or null when no custom engine is set.
     */
    public IConfig getPlayModeSelectConfig() {
        if (isRankMode()) {
            return KataWeightFiles.createConfig(mPlayModeConfig.mDifficulty);
        }
        Engine engine = mPlayModeConfig.mCustomEngine;
        return engine != null ? engine.getConfig() : null;
    }

    @Override
    public String toString() {
        return "GameConfig{" +
                "mPlayModeConfig=" + mPlayModeConfig +
                ", mAnalyseModeConfig=" + mAnalyseModeConfig +
                '}';
    }
}
