package app.guess;

import android.util.ArrayMap;

/** The puzzle levels of the guess screen's spinner (bronze, silver, gold): their level keys and how many puzzles each key has (GameCodes). */
public final class GuessLevels {
    public static final String[] BRONZE_LEVEL = GameCodes.boardKeys14;
    public static final String[] SILVER_LEVEL = GameCodes.boardKeys4;
    public static final String[] GOLD_LEVEL = GameCodes.boardKeys1;

    public static final ArrayMap<String, Integer> BRONZE_LEVEL_ID_COUNT = GameCodes.codeMap14;
    public static final ArrayMap<String, Integer> SILVER_LEVEL_ID_COUNT = GameCodes.codeMap4;
    public static final ArrayMap<String, Integer> GOLD_LEVEL_ID_COUNT = GameCodes.codeMap1;
}
