/*
 * Collects named string parameters for one analytics event and sends them to Umeng. When report
 * runs, it builds a new map holding UID, CHANNEL, HARDWARE and SIGNATURE, which come from the
 * registration cache, app meta-data and GpuInfo. It then adds the caller's parameters, cut to 256
 * characters, and sends the map under eventName. eventName must be set before report is called.
 */
package app.main;

import kotlin.text.StringsKt;
import android.content.pm.PackageManager;

import androidx.collection.ArrayMap;

import cn.garlavik.aq.AhQGoApplication;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.utils.UMUtils;

import kotlin.jvm.internal.Intrinsics;
import app.util3.GpuInfo;

import java.util.Map;

public final class EventTracker {
    /**
     * Caller parameters; report shortens long values in place, so the change stays visible after
     * sending.
     */
    public final ArrayMap params = new ArrayMap<>();
    /**
     * Passed to onEvent as the event id; it is not checked for null.
     */
    public String eventName;

    public final void addParam(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "value");
        this.params.put(str, str2);
    }

    /** The same as addParam. */
    public final void put(String str, String str2) {
        addParam(str, str2);
    }

    /** The same as report. */
    public final void send() {
        report();
    }

    public final void report() {
        ArrayMap hashMap = new ArrayMap<>();
        RegistrationCache registrationCache = RegistrationCache.INSTANCE;
        String cdKey = registrationCache.getCdKey();
        AhQGoApplication application = AhQGoApplication.instance;
        // Joins the cd key and the Umeng id with one space between them.
        hashMap.put("UID", cdKey + " " + UMUtils.getUMId(AhQGoApplication.ContextHolder.getContext()));
        String string;
        try {
            string = AhQGoApplication.ContextHolder.getContext()
                .getPackageManager()
                .getApplicationInfo(AhQGoApplication.ContextHolder.getContext().getPackageName(), PackageManager.GET_META_DATA)
                .metaData
                .getString("BMOB_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }
        // A missing meta-data entry, or any exception while reading it (such as absent meta-data),
        // reports "Default".
        if (string == null) string = "Default";
        hashMap.put("CHANNEL", string);
        String platform = GpuInfo.getPlatform();
        String hardwareName = (String) GpuInfo.hardwareNameLazy.getValue();
        String bootloader = (String) GpuInfo.bootloaderLazy.getValue();
        String glVendor = GpuInfo.glVendor;
        String glRenderer = GpuInfo.glRenderer;
        StringBuilder sb = new StringBuilder();
        sb.append(platform);
        sb.append(" | ");
        sb.append(hardwareName);
        sb.append(" | ");
        sb.append(bootloader);
        // The five hardware fields are joined with " | ", as in platform | hardware | bootloader |
        // vendor | renderer.
        hashMap.put(
                "HARDWARE", sb + " | " + glVendor + " | " + glRenderer);
        String board = GpuInfo.getBoard();
        String deviceId = (String) GpuInfo.drmIdLazy.getValue();
        Object androidId = GpuInfo.androidIdSourceLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(androidId, "getValue(...)");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(board);
        sb2.append(" | ");
        sb2.append(deviceId);
        sb2.append(" | ");
        sb2.append((String) androidId);
        sb2.append(" | ");
        sb2.append((String) GpuInfo.statFsIdLazy.getValue());
        // The device fields are joined in a fixed order: board, DRM id, Android id, StatFs id.
        hashMap.put("SIGNATURE", sb2.toString());
        ArrayMap params = this.params;
        // Cut overly long values to 256 characters before reporting
        for (Map.Entry entry : (Iterable<Map.Entry>) params.entrySet()) {
            if (((String) entry.getValue()).length() > 256) {
                // Only an existing key is replaced, so a 300-character value becomes its first 256
                // characters.
                params.put(entry.getKey(), StringsKt.take((String) entry.getValue(), 256));
            }
        }
        // Caller parameters are added last, so a parameter named UID, CHANNEL, HARDWARE or
        // SIGNATURE replaces the built-in value.
        hashMap.putAll((Map) params);
        String msg = eventName + " | " + hashMap;
        Intrinsics.checkNotNullParameter(msg, "msg");
        application = AhQGoApplication.instance;
        MobclickAgent.onEvent(AhQGoApplication.ContextHolder.getContext(), this.eventName, hashMap);
    }
}
