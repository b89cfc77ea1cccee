/*
 * Runs a series of startup integrity checks once, without suspending. For each check that trips,
 * it sets a flag in SecurityFlags and reports an event named "1019". Each report's extra parameter
 * starts with a type code from 0 to 6 and ends with the cached CD key, and the type parameter
 * repeats that code. The checks run in a fixed order and are independent, so one tripping does not
 * stop the rest. The return value is always Unit; only the flags and the reports carry the
 * outcome.
 */
package game.startup;

import kotlin.jvm.functions.Function2;

import app.io.FileUtils;

import app.main.EventTracker;
import app.main.RegistrationCache;
import app.main.SecurityFlags;

import app.util3.AppInfo;
import app.util3.DeviceProps;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import cn.garlavik.aq.AhQGoApplication;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.provider.Settings;

import strings.StringTableKt;

import java.lang.reflect.Field;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "cn.garlavik.aq.module.game.GameActivity$init$1", f = "GameActivity.kt", l = {}, m = "invokeSuspend")
public final class GameInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Not meant to be used; always throws.
    public GameInitCoroutine() {
        super(0, null);
        throw null;
    }

    // Arity 2 matches Function2, and the continuation is the caller's completion.
    public GameInitCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call makes a fresh instance through create and runs its body straight away, since
        // invokeSuspend has no suspension point.
        return ((GameInitCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope value is not kept; the body never uses it.
        return (Continuation<Unit>) (Continuation) new GameInitCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean hooked;
        String appName;
        RegistrationCache registrationCache = RegistrationCache.INSTANCE;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any check runs.
        ResultKt.throwOnFailure(result);
        // Setting the disableHooks field only succeeds when the looked-up class is present.
        try {
            // A missing field or refused access also lands in the catch, so only a completed write
            // sets hooked to true.
            Field declaredField = ClassLoader.getSystemClassLoader().loadClass(StringTableKt.decrypt("KnpNZbz7o8pRa8dNFEPTh3obXRKPT/bKwROIRjG7v22yUSygEl3TKDUKoQ3dgTXk")).getDeclaredField("disableHooks");
            declaredField.setAccessible(true);
            declaredField.set((Object) null, Boolean.TRUE);
            hooked = true;
        } catch (Exception e) {
            hooked = false;
        }
        if (hooked) {
            SecurityFlags.hookDetected = true;
            EventTracker eventTracker = new EventTracker();
            eventTracker.eventName = "1019";
            // The type 0 extra is "0-" followed by the CD key.
            StringBuilder sb = new StringBuilder("0-");
            sb.append(registrationCache.getCdKey());
            eventTracker.addParam("extra", sb.toString());
            eventTracker.addParam("type", "0");
            eventTracker.report();
        }
        AhQGoApplication application = AhQGoApplication.instance;
        ApplicationInfo applicationInfo = AhQGoApplication.ContextHolder.getContext().getApplicationInfo();
        // A null ApplicationInfo or a null class name falls back to the empty string.
        if (applicationInfo == null || (appName = applicationInfo.name) == null) {
            appName = "";
        }
        String appNameDigest = StringTableKt.digest(appName);
        // The length test skips the comparison when the digest comes back empty. Only a non-empty
        // digest that differs from the expected constant reports type 4, and that report carries
        // the raw name in its extra.
        if (appNameDigest.length() > 0 && !Intrinsics.areEqual("dQflPyV/DwiDh/mi0uhWJBEQPWAYW3gvRvnOdVwLaxhdCUvw+dQpOnJDJGx12bEF", appNameDigest)) {
            SecurityFlags.appNameMismatch = true;
            EventTracker eventTracker = new EventTracker();
            eventTracker.eventName = "1019";
            eventTracker.addParam("extra", "4-" + appName + '-' + registrationCache.getCdKey());
            eventTracker.addParam("type", "4");
            eventTracker.report();
        }
        int androidIdValue = ((Number) DeviceProps.androidIdLazy.getValue()).intValue();
        int platformValue = ((Number) DeviceProps.platformLazy.getValue()).intValue();
        int boardValue = ((Number) DeviceProps.boardLazy.getValue()).intValue();
        int hardwareValue = ((Number) DeviceProps.hardwareLazy.getValue()).intValue();
        // Trips when the first value is not 86, when the board value is below 7, or when a
        // positive platform value exceeds the float bound. For example, values 86, 0 and 7 pass,
        // while a board value of 6 trips no matter what the others are.
        if (androidIdValue != 86 || boardValue < 7 || (platformValue > 0 && (((float) platformValue) < 0.0f || ((float) platformValue) > 6.511657E7f))) {
            SecurityFlags.devicePropsMismatch = true;
            EventTracker eventTracker = new EventTracker();
            eventTracker.eventName = "1019";
            // The extra lists all four values and then the key, separated by dashes. For example,
            // 86, 0, 5 and 3 give "6-86-0-5-3-" followed by the key.
            StringBuilder sb = new StringBuilder("6-");
            sb.append(androidIdValue);
            sb.append('-');
            sb.append(platformValue);
            sb.append('-');
            sb.append(boardValue);
            sb.append('-');
            sb.append(hardwareValue);
            sb.append('-');
            sb.append(registrationCache.getCdKey());
            eventTracker.addParam("extra", sb.toString());
            eventTracker.addParam("type", "6");
            eventTracker.report();
        }
        String className = "";
        try {
            PackageManager packageManager = AhQGoApplication.ContextHolder.getContext().getPackageManager();
            // Reads the hidden mPM field by reflection to learn the runtime class of the object
            // behind this PackageManager.
            Field declaredField = packageManager.getClass().getDeclaredField("mPM");
            declaredField.setAccessible(true);
            className = declaredField.get(packageManager).getClass().getName();
        } catch (Exception e) {
            // The class name stays empty when the field can't be read.
        }
        String classNameDigest = StringTableKt.digest(className);
        // Reports type 5 unless the digest of that class name equals one of the two expected
        // values. An unreadable field sends the empty name into the same comparison.
        if (!Intrinsics.areEqual("xmxBEE00UR8bQ27THc1zNUxBj+4Dz1c72iXliCp6xO5s25Cn/sPNahuNJz+g2jxf", classNameDigest) && !Intrinsics.areEqual("69JZDVYKd85I5iQwEjXTIZQpij5lxOVUzx+8QZJNoDVWjtVoP+wzOCqiMaZwiwcE", classNameDigest)) {
            SecurityFlags.packageManagerMismatch = true;
            EventTracker eventTracker = new EventTracker();
            eventTracker.eventName = "1019";
            StringBuilder sb = new StringBuilder("5-");
            sb.append(className);
            sb.append('-');
            sb.append(registrationCache.getCdKey());
            eventTracker.addParam("extra", sb.toString());
            eventTracker.addParam("type", "5");
            eventTracker.report();
        }
        String property = System.getProperty("ro.secure");
        // The adb check runs when ro.secure is "0" or a root binary is found.
        boolean rootSuspected = true;
        // A null property takes the file-search path, the same as any value other than "0".
        if (property == null || !Intrinsics.areEqual("0", property)) {
            String[] rootDirs = {"/cache/", "/data/", "/data/adb/", "/data/local/", "/data/local/bin/", "/data/local/bin/.ext/", "/data/local/bin/failsafe/", "/data/local/xbin/", "/dev/", "/etc/", "/odm/bin/", "/product/bin/", "/root/", "/sbin/", "/su/bin/", "/subin/", "/system/", "/system/bin/", "/system/bin/.ext/", "/system/bin/.hid/", "/system/bin/failsafe/", "/system/etc/init/", "/system/sd/xbin/", "/system/usr/", "/system/usr/we-need-root/", "/system/xbin/", "/system/xbin/bstk/", "/system_ext/bin/", "/vendor/bin/", "/vendor/xbin/"};
            String[] rootBinaries = {"su", "sudo", "roothide", "magisk", "daemonsu", "ku.sud", "sutemp", "sugote"};
            // From here on, the flag becomes true only if a FileUtils.fileExists lookup succeeds.
            rootSuspected = false;
            int i = 0;
            search:
            while (true) {
                if (i >= 30) {
                    break;
                }
                String dir = rootDirs[i];
                int j = 0;
                while (true) {
                    if (j >= 8) {
                        break;
                    } else if (FileUtils.fileExists(rootBinaries[j])) {
                        rootSuspected = true;
                        // The labelled break leaves both loops on the first hit, so no further
                        // names are probed.
                        break search;
                    } else {
                        j++;
                    }
                }
                i++;
            }
        }
        if (rootSuspected) {
            int adbEnabled;
            try {
                AhQGoApplication applicationRef = AhQGoApplication.instance;
                // Reads the global adb setting and defaults to 0 when it is absent; an exception
                // also counts as disabled.
                adbEnabled = Settings.Secure.getInt(AhQGoApplication.ContextHolder.getContext().getContentResolver(), "adb_enabled", 0);
            } catch (Exception e) {
                e.printStackTrace();
                adbEnabled = 0;
            }
            // Type 1 needs adb to be on and none of the five listed packages to be installed; if
            // any one of them is present, the report is suppressed.
            if (adbEnabled > 0 && !AppInfo.isPackageInstalled("com.tencent.mm") && !AppInfo.isPackageInstalled("com.tencent.mobileqq") && !AppInfo.isPackageInstalled("com.tencent.minihd.qq") && !AppInfo.isPackageInstalled("com.tencent.hd.qq") && !AppInfo.isPackageInstalled("com.android.vending")) {
                SecurityFlags.adbDetected = true;
                EventTracker eventTracker = new EventTracker();
                eventTracker.eventName = "1019";
                StringBuilder sb = new StringBuilder("1-");
                sb.append(registrationCache.getCdKey());
                eventTracker.addParam("extra", sb.toString());
                eventTracker.addParam("type", "1");
                eventTracker.report();
            }
        }
        // Any nonzero result from the detector reports type 2.
        if (StringTableKt.getDetector().detect() != 0) {
            SecurityFlags.detectorTriggered = true;
            EventTracker eventTracker = new EventTracker();
            eventTracker.eventName = "1019";
            StringBuilder sb = new StringBuilder("2-");
            sb.append(registrationCache.getCdKey());
            eventTracker.addParam("extra", sb.toString());
            eventTracker.addParam("type", "2");
            eventTracker.report();
        }
        // This sees only a debugger attached at this moment; one attached later goes unnoticed.
        if (Debug.isDebuggerConnected()) {
            SecurityFlags.debuggerDetected = true;
            EventTracker eventTracker = new EventTracker();
            eventTracker.eventName = "1019";
            StringBuilder sb = new StringBuilder("3-");
            sb.append(registrationCache.getCdKey());
            eventTracker.addParam("extra", sb.toString());
            eventTracker.addParam("type", "3");
            eventTracker.report();
        }
        return Unit.INSTANCE;
    }
}
