/*
 * Holds unrelated static helpers and small interface implementations that keep no state of their
 * own, apart from the shared board data in config. The main data path runs from getConfig, which
 * lazily loads a binary board file from a raw resource through parseConfig, to a fresh BoardState
 * for each caller. Other helpers convert between bytes and hex, copy streams, wait on futures
 * while keeping interrupts, and check a permission together with its app op. The ad helpers work
 * as a pair: findEffectiveAdUnitId picks a config entry by calling matchesAnyPattern, and
 * collectAdapters merges cached entries. Most interface methods return constants or new objects.
 */
package app.util2;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;
import com.google.android.gms.internal.ads.I3_2;
import com.google.android.gms.internal.ads.Nk;
import com.google.android.gms.internal.ads.Qt;
import com.google.android.gms.internal.ads.Ya;
import com.google.android.gms.internal.ads.bc;
import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.mW;

import app.base.BaseActivity;
import go.engine.BoardState;
import kotlin.reflect.KClass;
import network.Callback2;

import androidx.fragment.app.FragmentManager;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameStateBuilder implements Overlay,
        ViewModelProvider.Factory,
        mW,
        com.google.android.gms.internal.ads.m_2,
        Callback2 {

    /**
     * Shared parse result for getConfig; volatile so the double-checked lock there publishes a
     * fully built object, and it stays null when parsing fails, so the next call tries the load
     * again.
     */
    public static volatile BoardState config;
    public static GameStateBuilder instance;

    /**
     * Returns an empty set when the flag read through bc.a.d() is false; otherwise returns an
     * immutable one-element set wrapping both arguments in a Qt.
     */
    public static final Set createAdapterSet(gy rewardedVideoAd, Nk adLifecycleListener) {
        if (!((Boolean) bc.a.d())) {
            return Collections.emptySet();
        }
        return Collections.singleton(new Qt(rewardedVideoAd, adLifecycleListener));
    }

    /**
     * The cast to T is unchecked and erased, so the throwable is rethrown as it is, checked or
     * not, without a throws clause; the RuntimeException return type lets callers write throw
     * rethrowUnchecked(e) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Each byte becomes two lowercase digits, high nibble first; masking with 255 before the shift
     * stops a negative byte from giving a negative index, e.g. byte -1 gives 255, then 15 and 15,
     * so "ff". An empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length + bytes.length);
        for (byte value : bytes) {
            sb.append("0123456789abcdef".charAt((value & 255) >> 4));
            sb.append("0123456789abcdef".charAt(value & 15));
        }
        return sb.toString();
    }

    /**
     * Copies until read returns a negative count and returns the number of bytes written; neither
     * stream is flushed or closed here. An IOException reaches the caller unchanged through
     * rethrowUnchecked, though none is declared.
     */
    public static final long copyStream(InputStream inputStream, OutputStream outputStream, int bufferSize) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputStream, "<this>");
            byte[] buffer = new byte[bufferSize];
            int read = inputStream.read(buffer);
            long total = 0;
            // A read of zero bytes writes nothing and loops again; only a negative count ends the
            // copy.
            while (read >= 0) {
                outputStream.write(buffer, 0, read);
                long next = total + ((long) read);
                read = inputStream.read(buffer);
                total = next;
            }
            return total;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Scans the entries under rtbConfigEntry in order and returns effective_ad_unit_id from the
     * first entry whose including patterns match and whose excluding patterns do not. A missing
     * config, missing array or no match all give "". An entry without "including" never matches,
     * and one without "excluding" excludes nothing, because matchesAnyPattern returns false for a
     * null array.
     */
    public static String findEffectiveAdUnitId(String adUnitId, JSONObject rtbAdConfig, String rtbConfigEntry) {
        if (rtbAdConfig != null) {
            JSONArray entries = rtbAdConfig.optJSONArray(rtbConfigEntry);
            if (entries != null) {
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.optJSONObject(i);
                    if (entry != null) {
                        JSONArray including = entry.optJSONArray("including");
                        JSONArray excluding = entry.optJSONArray("excluding");
                        if (matchesAnyPattern(adUnitId, including) && !matchesAnyPattern(adUnitId, excluding)) {
                            return entry.optString("effective_ad_unit_id", "");
                        }
                    }
                }
                return "";
            }
            return "";
        }
        return "";
    }

    public static final l2.l_2 createDefaultState() {
        return new l2.l_2(0);
    }

    public static final int pickRandomNumber() {
        List numbers = kotlin.collections.CollectionsKt.toMutableList(new kotlin.ranges.IntRange(1, 9999));
        // Collections.shuffle uses its default random source, so the value taken by y6.p_2.y can
        // differ on each call.
        Collections.shuffle(numbers);
        return ((Number) kotlin.collections.CollectionsKt.first(numbers)).intValue();
    }

    /**
     * Blocks until the future finishes, retrying get after every interrupt instead of giving up.
     * The interrupt flag is restored once the wait ends, on success or on failure, so code further
     * up still sees it. ExecutionException and unchecked errors propagate.
     */
    public static Object getUninterruptibly(Future futureObject) throws ExecutionException {
        Object obj;
        boolean interrupted = false;
        while (true) {
            try {
                obj = futureObject.get();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable error) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw error;
            }
        }
        if (interrupted) Thread.currentThread().interrupt();
        return obj;
    }

    /**
     * Appends "null", or the class name, '{' and the hex identity hash; the closing brace is left
     * for the caller. Anonymous classes have an empty simple name, so the full name is cut after
     * its last dot, e.g. "a.b.Foo$1" becomes "Foo$1".
     */
    public static void appendObjectTag(androidx.lifecycle.LifecycleOwner value, StringBuilder sb) {
        String str;
        String name;
        if (value == null) {
            str = "null";
        } else {
            name = value.getClass().getSimpleName();
            if (name.length() <= 0) {
                name = value.getClass().getName();
                int dotIndex = name.lastIndexOf('.');
                if (dotIndex > 0) {
                    name = name.substring(dotIndex + 1);
                }
            }
            sb.append(name);
            sb.append('{');
            str = Integer.toHexString(System.identityHashCode(value));
        }
        sb.append(str);
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied.
    public static int checkOpPermission(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(str, myPid, myUid);
        // -1 is PERMISSION_DENIED; a denied runtime permission returns before any app op is
        // checked.
        if (checkPermission == -1) {
            return -1;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // E.j_2.d maps the permission to an app op only on API 23 and above; when it gives null,
        // the permission result alone decides and 0 is returned.
        String op = sdkInt >= 23 ? androidx.core.app.AppOpsManagerCompat.permissionToOp(str) : null;
        if (op != null) {
            // With no package name, the first package of this uid is used; a uid with no packages
            // counts as denied.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            boolean samePackage = false;
            // Both uid reads come from this process, so they are always equal here, and the result
            // depends only on the package names.
            if (android.os.Process.myUid() == myUid) {
                String packageName2 = context.getPackageName();
                if (Objects.equals(packageName2, packageName)) {
                    samePackage = true;
                }
            }
            // On API 29 and above the op is checked twice, first for the calling uid and then for
            // this uid with the package from E.k_2.b; the second check runs only when the first
            // gives 0.
            if (samePackage && sdkInt >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                checkPermission = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                if (checkPermission == 0) {
                    checkPermission = appOpsManager.checkOpNoThrow(op, myUid, context.getOpPackageName());
                }
            } else if (sdkInt >= 23) {
                checkPermission = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            } else {
                return -2;
            }
            // Any app-op mode other than 0 is reported as -2, whichever branch produced it.
            if (checkPermission != 0) {
                return -2;
            }
        }
        return 0;
    }

    /**
     * A null layout gives false; otherwise true when any button is visible or when b3.g_2.b
     * returns true for the checkbox prompt.
     */
    public static final boolean shouldShowActionLayout(DialogActionButtonLayout layout) {
        if (layout == null) {
            return false;
        }
        return layout.getVisibleButtons().length != 0 || com.afollestad.materialdialogs.utils.ViewsKt.isVisible(layout.getCheckBoxPrompt());
    }

    public void applyPosition(float v10, float v11, r5.l_2 var3) {
        throw null;
    }

    /**
     * Identity mapping: the line is returned unchanged.
     */
    @Override
    public String parse(String line) {
        return line;
    }

    @Override
    public ViewModel create(Class p0) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    /**
     * Always reports false, whatever the arguments.
     */
    @Override
    public boolean e(long l, long l1, boolean z, boolean z1) {
        return false;
    }

    @Override
    public String getCharset() {
        // Fixed charset name; it never depends on input.
        return "GBK";
    }

    @Override
    public boolean f(long j, boolean z) {
        // Both conditions are strict, e.g. (-30001, false) gives true, while (-30000, false) or
        // (-30001, true) give false.
        return j < -30000 && !z;
    }

    @Override
    public Object g(String str, Provider provider) throws NoSuchAlgorithmException {
        // Uses the given provider when there is one, otherwise the default provider lookup;
        // NoSuchAlgorithmException propagates either way.
        return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
    }


    @Override
    public ViewModel create(Class p0, androidx.lifecycle.viewmodel.CreationExtras p1) {
        // Ignores both arguments and returns a new E_2 on every call.
        return new SavedStateHandlesVM();
    }

    @Override
    public boolean i(long j, long j2) {
        // Both limits are strict, e.g. (-40000, 100001) gives true, but (-40000, 100000) gives
        // false.
        return j < -30000 && j2 > 100000;
    }

    // Factory's KClass form (lifecycle 2.8); the build's lifecycle 2.5.1 has the Class form only.
    public ViewModel create(KClass p0, androidx.lifecycle.viewmodel.CreationExtras p1) {
        // Passes this factory on to r0.a_2.a along with both arguments.
        // (r0.a_2.a is that overload's default: the Class form with the KClass's Java class.)
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(p0), p1);
    }

    @Override
    public Object newMap() {
        // A fresh map on every call, so callers never share one; ConcurrentHashMap rejects null
        // keys and values.
        return new ConcurrentHashMap<>();
    }

    public static boolean matchesAnyPattern(String str, JSONArray patterns) {
        if (patterns == null || str == null) {
            return false;
        }
        for (int i = 0; i < patterns.length(); i++) {
            String pattern = patterns.optString(i);
            try {
                Ya regexFlag = jb.w9;
                // Flag value 2 is Pattern.CASE_INSENSITIVE. lookingAt anchors only at the start,
                // so "abc" matches "abcdef" but not "xabc".
                if ((((Boolean) f4.r_2.d.c.a(regexFlag)).booleanValue() ? Pattern.compile(pattern, 2) : Pattern.compile(pattern)).matcher(str).lookingAt()) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                e4.r_2.A.g.h("RtbAdapterMap.hasAtleastOneRegexMatch", e);
            }
        }
        return false;
    }

    /**
     * With no map and no class names, returns null. One name returns the cached value itself,
     * which may be null, and several names fill a new I3_2 through b in array order. A given map
     * receives each cached entry through b and is returned. An empty array with a null map falls
     * through and also returns null.
     */
    public static I3_2 collectAdapters(I3_2 adapterStatusMap, String[] adapterClasses, Map adapterStatusMapCache) {
        if (adapterStatusMap == null) {
            if (adapterClasses == null) {
                return null;
            }
            int i = 0;
            if (adapterClasses.length == 1) {
                return (I3_2) adapterStatusMapCache.get(adapterClasses[0]);
            }
            if (adapterClasses.length > 1) {
                I3_2 merged = new I3_2();
                int length = adapterClasses.length;
                while (i < length) {
                    merged.b((I3_2) adapterStatusMapCache.get(adapterClasses[i]));
                    i++;
                }
                return merged;
            }
        } else if (adapterClasses != null && adapterClasses.length == 1) {
            adapterStatusMap.b((I3_2) adapterStatusMapCache.get(adapterClasses[0]));
        } else if (adapterClasses != null && adapterClasses.length > 1) {
            int length2 = adapterClasses.length;
            for (int index = 0; index < length2; index++) {
                adapterStatusMap.b((I3_2) adapterStatusMapCache.get(adapterClasses[index]));
            }
        }
        return adapterStatusMap;
    }

    /**
     * Reverses bytesToHex and accepts upper- or lowercase digits, e.g. "ff" gives 15*16+15 = 255,
     * stored as byte -1. Odd lengths are rejected before any character is read.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        int size = hex.length() / 2;
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            int pos = i + i;
            int high = Character.digit(hex.charAt(pos), 16);
            int low = Character.digit(hex.charAt(pos + 1), 16);
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            bytes[i] = (byte) (high * 16 + low);
        }
        return bytes;
    }

    /**
     * The block fills the builder first, and h(true, true) is called only after it returns.
     * (h(true, true) is the transaction's commitAllowingStateLoss, as fragment-ktx's commit does.)
     */
    public static void configure(FragmentManager context, kotlin.jvm.functions.Function1 block) {
        androidx.fragment.app.FragmentTransaction builder = context.beginTransaction();
        block.invoke(builder);
        builder.commitAllowingStateLoss();
    }

    public static BoardState getConfig(BaseActivity base) {
        // Double-checked locking on BoardState.class means the resource is parsed once at most
        // while parsing succeeds. Each caller gets a new BoardState built from the cached fields,
        // or an empty one when no config could be read.
        if(config == null) {
            synchronized (BoardState.class) {
                if (config == null) {
                    config = parseConfig(new BufferedInputStream(base.getResources().openRawResource(2131820574)));
                }
            }
        }
        return config == null
                ? new BoardState()
                :new BoardState(config.boardSize,config.passHash,config.hashes);
    }

    /**
     * Expects two chars compared with "ZH" ignoring case, a version byte that is only printed, a
     * size byte, a UTF string, the pass hash, and then longs until the stream reports nothing
     * available. Bad magic, a size of 1 or less, or any exception gives null.
     */
    public static BoardState parseConfig(BufferedInputStream in) {
        DataInputStream fis = null;
        try {
            // 创建一个DataInputStream对象
            fis = new DataInputStream(in);

            // 读取并打印文件的魔法字符
            char c1 = fis.readChar();
            char c2 = fis.readChar();
            String magicString = c1 + "" + c2;
            System.out.println("魔法字符：" + magicString);
            if(!"ZH".equalsIgnoreCase(magicString)){
                return null;
            }
            // 读取并打印文件的格式版本号
            byte formatVersion = fis.readByte();
            System.out.println("格式版本：" + formatVersion);

            // 读取并打印棋盘的尺寸
            byte boardSize = fis.readByte();
            // Three values per point, e.g. a size of 19 gives 19*19*3 = 1083 longs.
            int squareSize = boardSize * boardSize * 3;
            System.out.println("棋盘尺寸：" + boardSize);

            if(boardSize > 1) {
                // 读取并打印其他信息
                String otherInfo = fis.readUTF();
                System.out.println("其他信息：" + otherInfo);

                // 读取并打印Pass Hash
                long passHash = fis.readLong();
                System.out.println("Pass Hash：" + passHash);

                long[] linearList = new long[squareSize];
                int index = 0;
                while (fis.available() > 0) {
                    linearList[index++] = fis.readLong();
                }

                long[][][] concat = new long[3][boardSize][boardSize];
                // 将一维线性Long数组还原到三维数组中
                int count = 0;
                // The flat list is point-major, with three consecutive longs for each (x, y) going
                // to planes 0, 1 and 2; e.g. with size 19, index 4 lands at plane 1, x = 0, y = 1.
                for (int x = 0; x < boardSize; x++) {
                    for (int y = 0; y < boardSize; y++) {
                        for (int i = 0; i < 3; i++) {
                            concat[i][x][y] = linearList[count];
                            count++;
                        }
                    }
                }

                return new BoardState(boardSize, passHash, concat);
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Both the raw stream and its DataInputStream wrapper are closed, and a failed close
            // is only printed.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /** Overlay's supplier under the stand-in's name: a new map, as newMap gives. */
    @Override
    public Object get_stats_by_id() {
        return newMap();
    }

    /** A new list of an engine's candidate moves (the duel screen's variation tab). */
    public static app.list.MoveList createAdapter() {
        return new app.list.MoveList();
    }

    /** A BoardState with the hash table of the raw resource: getConfig. */
    public static BoardState createBoardState(BaseActivity base) {
        return getConfig(base);
    }
}
