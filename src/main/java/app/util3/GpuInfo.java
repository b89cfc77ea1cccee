package app.util3;

import com.google.android.gms.internal.ads.LazyFactory;

import app.util2.Format;
import kotlin.Lazy;
import support.Initializers;
import text.StringUtils;

import java.util.List;
import java.util.Locale;

public final class GpuInfo {
    public static final LazyHolder socLazy = LazyFactory.lazy(SocModelProvider.INSTANCE);
    public static final LazyHolder bootloaderLazy = LazyFactory.lazy(BootloaderProvider.INSTANCE);
    public static final LazyHolder hardwareNameLazy = LazyFactory.lazy(HardwareProvider.INSTANCE);
    public static final LazyHolder boardNameLazy = LazyFactory.lazy(BoardProvider.INSTANCE);
    public static final LazyHolder platformNameLazy = LazyFactory.lazy(PlatformProvider.INSTANCE);
    public static String glVendor = "";
    public static String glRenderer = "";

    static {
        Initializers.create(InitTask.INSTANCE);
    }

    public static final LazyHolder abiArm64Lazy = LazyFactory.lazy(Arm64AbiCheck.INSTANCE);
    public static final LazyHolder drmIdLazy = LazyFactory.lazy(DrmDeviceIdProvider.INSTANCE);
    public static final LazyHolder androidIdSourceLazy = LazyFactory.lazy(AndroidIdProvider.INSTANCE);
    public static final LazyHolder statFsIdLazy = LazyFactory.lazy(StatFsIdProvider.INSTANCE);
    public static final LazyHolder fingerprintLazy = LazyFactory.lazy(FingerprintProvider.INSTANCE);


    public static String getPlatform() {
        return (String) hardwareNameLazy.getValue();
    }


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
        String lowerCase = platform.toLowerCase(locale);
        if (!StringUtils.contains(lowerCase, "qcom")) {
            return false;
        }
        String lowerCase2 = glVendor.toLowerCase(locale);
        if (StringUtils.contains(lowerCase2, "qualcomm")) {
            String lowerCase3 = glRenderer.toLowerCase(locale);
            if (StringUtils.contains(lowerCase3, "adreno")) {
                List splitString = StringUtils.split(glRenderer, new String[]{" "});
                String str = null;
                if (!splitString.isEmpty()) {
                    str = (String) splitString.get(splitString.size() - 1);
                }
                if (str != null && Format.parseVersion(0, str) >= 650) {
                    return true;
                }
            }
        }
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
            String boardName = ((String) boardNameLazy.getValue()).toLowerCase(Locale.ROOT);
            if (board.equals(boardName)) {
                str = board;
                break;
            }
            i++;
        }
        return str != null;
    }
}
