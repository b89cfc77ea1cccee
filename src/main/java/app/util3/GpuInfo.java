/*
 * Gathers device and GPU facts as lazily computed values plus two GL strings that GlInfoLoader
 * writes. Each Lazy runs its provider on first getValue and caches the result. isQualcommAdreno
 * combines them. It first needs "qcom" in the hardware name. It then accepts either a Qualcomm
 * vendor with an Adreno renderer numbered 650 or above, or a board name from a fixed list. The GL
 * fields start as "", so before GlInfoLoader has run only the board-list path can succeed.
 */
package app.util3;

import kotlin.LazyKt;

import app.util2.Format;
import kotlin.Lazy;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

public final class GpuInfo {
    public static final Lazy socLazy = LazyKt.lazy(SocModelProvider.INSTANCE);
    public static final Lazy bootloaderLazy = LazyKt.lazy(BootloaderProvider.INSTANCE);
    public static final Lazy hardwareNameLazy = LazyKt.lazy(HardwareProvider.INSTANCE);
    public static final Lazy boardNameLazy = LazyKt.lazy(BoardProvider.INSTANCE);
    public static final Lazy platformNameLazy = LazyKt.lazy(PlatformProvider.INSTANCE);
    /**
     * glVendor and glRenderer are set by GlInfoLoader and stay "" until it runs.
     */
    public static String glVendor = "";
    public static String glRenderer = "";

    // A static block that made a lazy value of an unidentified InitTask and kept it nowhere:
    // see GpuInfoInternals.

    public static final Lazy abiArm64Lazy = LazyKt.lazy(Arm64AbiCheck.INSTANCE);
    public static final Lazy drmIdLazy = LazyKt.lazy(DrmDeviceIdProvider.INSTANCE);
    public static final Lazy androidIdSourceLazy = LazyKt.lazy(AndroidIdProvider.INSTANCE);
    public static final Lazy statFsIdLazy = LazyKt.lazy(StatFsIdProvider.INSTANCE);
    public static final Lazy fingerprintLazy = LazyKt.lazy(FingerprintProvider.INSTANCE);


    /**
     * Returns the string cached by hardwareNameLazy, which HardwareProvider computes on the first
     * call.
     */
    public static String getPlatform() {
        return (String) hardwareNameLazy.getValue();
    }


    /**
     * Returns the string cached by bootloaderLazy, which BootloaderProvider computes on the first
     * call.
     */
    public static String getBoard() {
        return (String) bootloaderLazy.getValue();
    }


    public static boolean supportsArm64() {
        return ((Boolean) abiArm64Lazy.getValue()).booleanValue();
    }


    // True for a Qualcomm device with an Adreno 650 or newer GPU, or with one of the listed board names.
    public static boolean isQualcommAdreno() {
        String platform = getPlatform();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the lower-casing independent of the user's locale, so "QCOM" becomes
        // "qcom" on every device.
        String lowerCase = platform.toLowerCase(locale);
        if (!StringsKt.contains(lowerCase, "qcom", false)) {
            return false;
        }
        String lowerCase2 = glVendor.toLowerCase(locale);
        if (StringsKt.contains(lowerCase2, "qualcomm", false)) {
            String lowerCase3 = glRenderer.toLowerCase(locale);
            if (StringsKt.contains(lowerCase3, "adreno", false)) {
                // Takes the last space-separated token of the renderer, with 0 given to
                // Format.parseIntOr as the fallback. For example, "Adreno (TM) 650" gives "650",
                // parsed to 650, which passes. "Adreno (TM) 640" gives 640, which falls through to
                // the board list.
                List splitString = StringsKt.split(glRenderer, new String[]{" "}, false, 0);
                String str = null;
                if (!splitString.isEmpty()) {
                    str = (String) splitString.get(splitString.size() - 1);
                }
                if (str != null && Format.parseIntOr(0, str) >= 650) {
                    return true;
                }
            }
        }
        // This is the fallback when the GL test does not pass. The lowercased board name must
        // equal one entry exactly; substrings do not match.
        String[] supportedBoards = new String[]{"sun","amethyst", "lanai", "pineapple", "shennong",
            "manet", "houji", "kalama", "chenfeng", "taro", "diting", "thor", "crow", "garnet", "marble"
        };
        int length = supportedBoards.length;
        int i = 0;
        String str;
        while (true) {
            if (i >= length) {
                str = null;
                break;
            }
            String board = supportedBoards[i];
            // Re-read on each pass, but the Lazy returns its cached string, so only the
            // lower-casing repeats.
            String boardName = ((String) boardNameLazy.getValue()).toLowerCase(Locale.ROOT);
            if (board.equals(boardName)) {
                str = board;
                break;
            }
            i++;
        }
        // str holds the matched board or null, so the result is true exactly when a listed board
        // matched.
        return str != null;
    }
}
