/*
 * Holds three fixed groups of string keys, each group mapped to integer codes in an ArrayMap and
 * also listed in an array in the same order. Callers can walk a group's keys in order and look
 * each code up by key.
 */
package app.guess;

import android.util.ArrayMap;

public final class GameCodes {
    public static final ArrayMap<String, Integer> codeMap14 = new ArrayMap<>();
    public static final ArrayMap<String, Integer> codeMap4 = new ArrayMap<>();
    public static final ArrayMap<String, Integer> codeMap1 = new ArrayMap<>();

    public static final String[] boardKeys14 = {"14k", "14kv2", "10k", "10kv2", "7k", "7kv2"};
    public static final String[] boardKeys4 = {"4k", "4kv2", "2k", "2kv2"};
    public static final String[] boardKeys1 = {"1d", "1dv2", "3d", "3dv2"};

    static {
        // Filled once when the class loads; ArrayMap.get returns null for a key not put here, so
        // unboxing that result to int would throw.
        codeMap14.put("14k", 20221);
        codeMap14.put("14kv2", 17415);
        codeMap14.put("10k", 24765);
        codeMap14.put("10kv2", 20884);
        codeMap14.put("7k", 21432);
        codeMap14.put("7kv2", 17829);

        codeMap4.put("4k", 35700);
        codeMap4.put("4kv2", 35428);
        codeMap4.put("2k", 35666);
        codeMap4.put("2kv2", 53765);

        codeMap1.put("1d", 35885);
        codeMap1.put("1dv2", 35703);
        codeMap1.put("3d", 13899);
        codeMap1.put("3dv2", 15842);
    }
}
