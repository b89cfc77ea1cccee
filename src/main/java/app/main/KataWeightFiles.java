/*
 * Turns a numeric play level into a weight file path, a time value, a bonus and a LocalKataConfig.
 * getWeightFile, getTimeSettings and createConfig first convert level with getLevelIndex and then
 * switch on that index; getBonus switches on the raw level instead. All paths are built once from
 * one storage directory. Two ArrayMaps keyed by those path strings hold a raw resource id and a
 * size for the nine .txt.gz weights.
 */
package app.main;

import android.util.ArrayMap;

import kotlin.jvm.internal.Intrinsics;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;

public final class KataWeightFiles {
    // Weight file paths
    public static final String kataWeightK16To18 = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_K_16_18_V8.txt.gz");
    /**
     * Each path is the directoryFor(-7) string with a file name appended. stringPlus adds no
     * separator, so any separator must come from the directory string.
     */
    public static final String kataWeightK13To15 = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_K_13_15_V9.txt.gz");
    public static final String kataWeightK10To12 = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_K_10_12_V10.txt.gz");
    public static final String kataWeightK7To9 = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_K_7_9_V15.txt.gz");
    public static final String kataWeightK4To6 = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_K_4_6_V13.txt.gz");
    public static final String kataWeightK1To3 = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_K_1_3_V14.txt.gz");
    public static final String dataWeightD1To3 = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_D_1_3_V15.txt.gz");
    public static final String dataWeightD4To6 = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_D_4_6_V15.txt.gz");
    public static final String dataWeightD7To9 = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_D_7_9_V8.txt.gz");
    /**
     * The two D10 archives are .zip files and have no entry in weightResIds or weightSizes. get on
     * either map returns null for them.
     */
    public static final String dataWeightD10 = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_D_10_V1.zip");
    public static final String dataWeightD10Qcom = Intrinsics.stringPlus(StorageDirs.directoryFor(-7), "DEFAULT_WEIGHT_D_10_QCOM_V5.zip");

    // Bundled weights: raw resource ids and sizes
    public static final ArrayMap<String, Integer> weightResIds = new ArrayMap<>();
    /**
     * Keyed by the same path strings as weightResIds. Static initialisers run in textual order, so
     * all path fields and both maps exist before the static block fills them.
     */
    public static final ArrayMap<String, Long> weightSizes = new ArrayMap<>();

    static {
        // Raw resource ids of the bundled weights
        weightResIds.put(kataWeightK16To18, 2131820570);
        weightResIds.put(kataWeightK13To15, 2131820569);
        weightResIds.put(kataWeightK10To12, 2131820568);
        weightResIds.put(kataWeightK7To9, 2131820573);
        weightResIds.put(kataWeightK4To6, 2131820572);
        weightResIds.put(kataWeightK1To3, 2131820571);
        weightResIds.put(dataWeightD1To3, 2131820565);
        weightResIds.put(dataWeightD4To6, 2131820566);
        weightResIds.put(dataWeightD7To9, 2131820567);

        // Sizes of the bundled weights
        weightSizes.put(kataWeightK16To18, 1628026L);
        weightSizes.put(kataWeightK13To15, 1625858L);
        weightSizes.put(kataWeightK10To12, 1621563L);
        weightSizes.put(kataWeightK7To9, 1627261L);
        weightSizes.put(kataWeightK4To6, 1622772L);
        weightSizes.put(kataWeightK1To3, 1624913L);
        weightSizes.put(dataWeightD1To3, 1629530L);
        weightSizes.put(dataWeightD4To6, 1630469L);
        // dataWeightD7To9 is by far the largest bundled size here. It is also what getWeightFile
        // returns by default.
        weightSizes.put(dataWeightD7To9, 4710113L);
    }

    /**
     * Get the weight file path for the given level
     */
    public static String getWeightFile(int level) {
        // Only the index decides the file. For example, level 3 gives index 13, so
        // dataWeightD4To6, and level 9 gives index 30, so kataWeightK1To3. Level 0, or any level
        // not listed in getLevelIndex, gives index 4, which falls to the default dataWeightD7To9.
        int levelIndex = getLevelIndex(level);

        switch (levelIndex) {
            case 0:
            case 1:
            case 2:
                // The DSP check runs on every call, not once at class load, so the chosen archive
                // follows the current result of DeviceConfigHelper.isDspSupported.
                return DeviceConfigHelper.isDspSupported() ? dataWeightD10Qcom : dataWeightD10;

            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                // Index 13 (level 3), 16 (level 4) and 19 (level 5) all land in this range.
                return dataWeightD4To6;

            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                // Index 22 (level 6), 25 (level 7) and 28 (level 8) land in this range.
                return dataWeightD1To3;

            case 30:
            case 31:
            case 32:
                return kataWeightK1To3;

            case 33:
            case 34:
            case 35:
                return kataWeightK4To6;

            case 36:
            case 37:
            case 38:
                return kataWeightK7To9;

            case 39:
            case 40:
            case 41:
                return kataWeightK10To12;

            case 42:
            case 43:
            case 44:
                return kataWeightK13To15;

            case 45:
            case 46:
            case 47:
                return kataWeightK16To18;

            // Indices 3 to 11 and anything outside 0 to 47 land here. That includes the indices 7
            // and 10 from levels 1 and 2, and 4 from level 0 or an unlisted level.
            default:
                return dataWeightD7To9;
        }
    }

    /**
     * Get timeout settings for the given level and game duration
     */
    public static final int getTimeSettings(int level, int totalTimeMinutes, int difficulty) {
        // The result is the base for the index plus timeFactor0 plus timeFactor1. For example,
        // level 1 gives index 7 and base 90. totalTimeMinutes 90 falls in 61 to 120 and adds 40.
        // difficulty 5 adds 30. The result is 160.
        int levelIndex = getLevelIndex(level);
        int baseTimeSeconds = 120;
        int timeFactor0 = 0;
        int timeFactor1 = 0;
        // Indices 2 and 3 keep the starting value of 120. Index 4, the index for level 0 and
        // unlisted levels, is not listed here and takes the default of 110.
        switch (levelIndex) {
            case 0:
                baseTimeSeconds = 140;
                break;
            case 1:
                baseTimeSeconds = 130;
                break;
            case 2:
            case 3:
                break;
            case 5:
                baseTimeSeconds = 105;
                break;
            case 6:
                baseTimeSeconds = 100;
                break;
            case 7:
                baseTimeSeconds = 90;
                break;
            case 8:
                baseTimeSeconds = 85;
                break;
            case 9:
                baseTimeSeconds = 80;
                break;
            case 10:
                baseTimeSeconds = 70;
                break;
            case 11:
            case 12:
                baseTimeSeconds = 65;
                break;
            case 13:
            case 21:
                baseTimeSeconds = 60;
                break;
            case 14:
            case 22:
                baseTimeSeconds = 55;
                break;
            case 15:
            case 23:
                baseTimeSeconds = 50;
                break;
            case 16:
            case 24:
                baseTimeSeconds = 45;
                break;
            case 17:
            case 25:
                baseTimeSeconds = 40;
                break;
            case 18:
            case 26:
                baseTimeSeconds = 35;
                break;
            case 19:
            case 27:
            case 30:
            case 33:
            case 36:
                baseTimeSeconds = 30;
                break;
            case 20:
            case 28:
            case 39:
            case 42:
            case 45:
                baseTimeSeconds = 25;
                break;
            case 29:
            case 31:
            case 34:
            case 37:
                baseTimeSeconds = 20;
                break;
            case 32:
            case 35:
            case 38:
            case 40:
            case 43:
            case 46:
                baseTimeSeconds = 15;
                break;
            case 41:
            case 44:
            case 47:
                baseTimeSeconds = 10;
                break;
            default:
                baseTimeSeconds = 110;
                break;
        }

        // Brackets for totalTimeMinutes: above 240 adds 40, 181 to 240 adds 50, 121 to 180 adds
        // 60, 61 to 120 adds 40, and 31 to 60 adds 20. Thirty or less, including zero and
        // negatives, adds 0. The addend therefore peaks in the middle bracket rather than growing
        // with time.
        if (totalTimeMinutes > 180) {
            if (totalTimeMinutes > 240) {
                timeFactor0 = 40;
            } else {
                timeFactor0 = 50;
            }
        } else if (totalTimeMinutes > 120) {
            timeFactor0 = 60;
        } else if (totalTimeMinutes > 60) {
            timeFactor0 = 40;
        } else if (totalTimeMinutes > 30) {
            timeFactor0 = 20;
        }

        // difficulty 9 or less adds 30, 10 to 11 adds 25, 12 to 13 adds 20, and above 13 adds 0. A
        // higher difficulty never gets more from this term.
        if (difficulty > 9) {
            if (difficulty > 13) {
                timeFactor1 = 0;
            } else if (difficulty > 11) {
                timeFactor1 = 20;
            } else {
                timeFactor1 = 25;
            }
        } else {
            timeFactor1 = 30;
        }

        int totalTimeFactor = timeFactor0 + timeFactor1;
        return baseTimeSeconds + totalTimeFactor;
    }

    /**
     * Get bonus for the given level
     */
    public static final float getBonus(int level) {
        // Uses the raw level, not getLevelIndex. Levels 0 and 1 give 0, and levels 2 to 6 rise
        // from 0.38 to 2.38. Every other value, including 7 and above and any negative level,
        // gives 2.68.
        float bonus;
        switch (level) {
            case 0:
            case 1:
                bonus = 0f;
                break;
            case 2:
                bonus = 0.38f;
                break;
            case 3:
                bonus = 0.7f;
                break;
            case 4:
                bonus = 1.38f;
                break;
            case 5:
                bonus = 2.0f;
                break;
            case 6:
                bonus = 2.38f;
                break;
            default:
                bonus = 2.68f;
        }
        return bonus;
    }

    /**
     * Get level index mapping
     */
    public static int getLevelIndex(int level) {
        // Levels 1 to 8 step the index by 3, from 7 up to 28. Levels 9 to 26 map one to one onto
        // 30 to 47; for example, level 18 gives 39. Everything else, including 0 and negatives,
        // maps to 4. The other methods here switch on these indices, so changing a mapping moves
        // the weight and time chosen for that level.
        int index;
        switch (level) {
            case 1: index = 7; break;
            case 2: index = 10; break;
            case 3: index = 13; break;
            case 4: index = 16; break;
            case 5: index = 19; break;
            case 6: index = 22; break;
            case 7: index = 25; break;
            case 8: index = 28; break;
            case 9: index = 30; break;
            case 10: index = 31; break;
            case 11: index = 32; break;
            case 12: index = 33; break;
            case 13: index = 34; break;
            case 14: index = 35; break;
            case 15: index = 36; break;
            case 16: index = 37; break;
            case 17: index = 38; break;
            case 18: index = 39; break;
            case 19: index = 40; break;
            case 20: index = 41; break;
            case 21: index = 42; break;
            case 22: index = 43; break;
            case 23: index = 44; break;
            case 24: index = 45; break;
            case 25: index = 46; break;
            case 26: index = 47; break;
            default: index = 4;
        }
        return index;
    }

    /**
     * Builds a new LocalKataConfig on each call. mWeight comes from getWeightFile with the same
     * level, so the index is recomputed there. mEngine is 1 for indices 0 to 2 and 0 otherwise.
     * For example, level 9 gives index 30, weight kataWeightK1To3 and mEngine 0.
     */
    public static final LocalKataConfig createConfig(int level) {
        int levelIndex = getLevelIndex(level);
        LocalKataConfig config;
        if (levelIndex == 0 || levelIndex == 1 || levelIndex == 2) {
            config = new LocalKataConfig();
            config.mWeight = getWeightFile(level);
            config.mEngine = 1;
        } else {
            config = new LocalKataConfig();
            config.mWeight = getWeightFile(level);
            config.mEngine = 0;
        }
        return config;
    }
}
