/*
 * Converts an int to Chinese numerals by walking its decimal digits from the most significant.
 * unitSuffix supplies the 万/亿 group markers that toChineseNumeral appends at every fourth place.
 * parseLong is a separate lenient parser that yields 0 instead of throwing. The shared arrays are
 * indexed by digit value and by place within a group of four.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

public final class ChineseNumerals {
    /**
     * Group markers; index 0 is empty so the ones group gets no marker.
     */
    public static final String[] largeUnits = {"", "万", "亿", "兆"};
    public static final String[] smallUnits = {"", "十", "百", "千"};
    public static final char[] digitChars = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * For a place exponent, returns 万 for places 4 to 7 and nothing below; at each multiple of 8
     * it appends 亿 (8) or 兆 (16) instead. Example: position 8 gives units[0] plus units[2], so
     * "亿".
     */
    public static String unitSuffix(int position) {
        String[] units = largeUnits;
        String unit = units[(position / 4) % 2];
        if (position % 8 == 0 && position > 0) {
            unit = new StringBuilder(unit).append(units[(position / 8) + 1]).toString();
        }
        return unit;
    }

    /**
     * Null or empty input and text that is not a valid long both yield 0; the parse error is only
     * printed.
     */
    public static long parseLong(String s) {
        long result = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                Intrinsics.checkNotNull(s);
                result = Long.parseLong(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Zeros inside a group collapse into a single 零 written before the next nonzero digit, and a
     * group marker is still written at a group's last place unless the whole four-digit group was
     * zero. Example: 100000001 gives 一亿零一, because the four zeros at places 7 to 4 suppress 万.
     */
    public static String toChineseNumeral(int number) {
        long num = number;
        char[] digits = digitChars;
        if (num == 0) {
            return String.valueOf(digits[0]);
        }
        String numStr = String.valueOf(num);
        char[] chars = numStr.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
        int len = numStr.length();
        StringBuilder sb = new StringBuilder();
        int zeroCount = 0;
        // pos is this digit's decimal place and smallPos its place within its group of four.
        for (int i = 0; i < len; i++) {
            int digit = Integer.parseInt(String.valueOf(chars[i]));
            int pos = len - i - 1;
            int smallPos = pos % 4;
            if (digit == 0) {
                zeroCount++;
                // A zero writes its group marker only at the end of a group (smallPos 0) with
                // fewer than four zeros counted, or at an 亿 boundary with fewer than eight; other
                // zeros are only counted.
                if ((smallPos != 0 || zeroCount >= 4) && (pos % 8 != 0 || zeroCount >= 8)) {
                    continue;
                }
                sb.append(unitSuffix(pos));
                // The count restarts after the marker, so in 100010 the 零 stands only for places 3
                // and 2: 十万零一十.
                zeroCount = 0;
            } else {
                if (zeroCount > 0) {
                    sb.append(digits[0]); // '零'
                }
                zeroCount = 0;
                if (smallPos == 0) {
                    sb.append(digits[digit]);
                    sb.append(smallUnits[smallPos]);
                    sb.append(unitSuffix(pos));
                } else if (smallPos != 1 || i != 0 || digit != 1) {
                    sb.append(digits[digit]);
                    sb.append(smallUnits[smallPos]);
                } else {
                    sb.append(smallUnits[smallPos]);
                }
            }
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
