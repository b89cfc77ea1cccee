/*
 * Lazily loads registration values from files and caches them in static fields. Each getter reads
 * its file only while the cached value is null or empty. Read errors are swallowed, and an empty
 * string is returned instead of null. The getters are synchronized on the instance, so calls
 * through INSTANCE run one at a time. The key getter also falls back to external files when media
 * read permission is granted.
 */
package app.main;

import kotlin.text.Charsets;
import android.text.TextUtils;

import cn.garlavik.aq.AhQGoApplication;
import kotlin.io.FilesKt;
import ui.permission.PermissionUtilsKt;

import java.io.File;

public final class RegistrationCache {
    public static final RegistrationCache INSTANCE = new RegistrationCache();
    public static String cdKey;
    public static String phoneNumber;
    public static String registrationSign;
    public static String activateAt;
    public static String spareD;
    public static String spareF;

    public final synchronized String getPhoneNumber() {
        // An empty file leaves the cache empty, so the next call reads the file again.
        if (TextUtils.isEmpty(phoneNumber)) {
            AhQGoApplication app = AhQGoApplication.instance;
            File file = new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), "PHONE_NUMBER");
            try {
                if (file.exists()) {
                    phoneNumber = FilesKt.readText(file, Charsets.UTF_8);
                }
            } catch (Exception unused) {
            }
        }
        String str = phoneNumber;
        if (str == null) {
            str = "";
        }
        return str;
    }

    public final synchronized String getCdKey() {
        // Lookup order is the internal code file first. Only if that file is absent and the
        // permission is granted does it try CDKEY.txt in the directory for 1, then a second named
        // file there, then CDKEY.txt in the directory for 2. The first readable file wins, and its
        // content is kept untrimmed.
        if (TextUtils.isEmpty(cdKey)) {
            AhQGoApplication app = AhQGoApplication.instance;
            File file = new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), "REGISTRATION_CODE");
            try {
                if (file.exists()) {
                    cdKey = FilesKt.readText(file, Charsets.UTF_8);
                } else if (PermissionUtilsKt.isReadMediaImagesGranted(AhQGoApplication.ContextHolder.getContext())) {
                    File file2 = new File(StorageDirs.directoryFor(1), "CDKEY.txt");
                    if (file2.exists() && file2.canRead()) {
                        cdKey = FilesKt.readText(file2, Charsets.UTF_8);
                    } else {
                        File file3 = new File(StorageDirs.directoryFor(1), "激活码备份.txt");
                        if (file3.exists() && file3.canRead()) {
                            cdKey = FilesKt.readText(file3, Charsets.UTF_8);
                        } else {
                            File file4 = new File(StorageDirs.directoryFor(2), "CDKEY.txt");
                            if (file4.exists() && file4.canRead()) {
                                cdKey = FilesKt.readText(file4, Charsets.UTF_8);
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
        // A failure at any step leaves the cached value null or empty, so an empty string is
        // returned.
        String str = cdKey;
        if (str == null) {
            str = "";
        }
        return str;
    }

    public final synchronized String getRegistrationSign() {
        if (TextUtils.isEmpty(registrationSign)) {
            AhQGoApplication app = AhQGoApplication.instance;
            File file = new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), "REGISTRATION_SIGN");
            try {
                if (file.exists()) {
                    registrationSign = FilesKt.readText(file, Charsets.UTF_8);
                }
            } catch (Exception unused) {
            }
        }
        String str = registrationSign;
        if (str == null) {
            str = "";
        }
        return str;
    }
}
