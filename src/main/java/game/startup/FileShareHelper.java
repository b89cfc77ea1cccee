/*
 * Shares one file through the system chooser. On API 24 and later it builds a content URI through
 * FileProvider, and on older versions a plain file URI. The static paint is an anti-aliased,
 * opaque black TextPaint that is created once when the class loads. Any failure while resolving
 * the URI or launching the chooser is printed and swallowed, so callers get no signal that sharing
 * failed.
 */
package game.startup;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.util3.AppInfo;

import cn.garlavik.aq.AhQGoApplication;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileShareHelper {
    public static final TextPaint paint;

    static {
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(-16777216);
        paint = textPaint;
    }

    /**
     * Null files and directories are ignored silently. The name goes into the share text extra; it
     * does not rename the file.
     */
    public static void shareFile(BaseActivity baseActivity, File file, String name) {
        Uri uri;
        Intrinsics.checkNotNullParameter(baseActivity, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        if (file != null && !file.isDirectory()) {
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    String packageName;
                    try {
                        AhQGoApplication application = AhQGoApplication.instance;
                        // FileProvider takes this package name as the authority, so the provider
                        // must be declared with exactly that authority.
                        packageName = AhQGoApplication.ContextHolder.getContext().getPackageManager().getPackageInfo(AhQGoApplication.ContextHolder.getContext().getPackageName(), 0).packageName;
                        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    } catch (Exception e) {
                        e.printStackTrace();
                        packageName = "";
                    }
                    uri = FileProvider.getUriForFile(baseActivity, packageName, file);
                } else {
                    uri = Uri.fromFile(file);
                }
                Intent intent = new Intent("android.intent.action.SEND");
                // FLAG_ACTIVITY_NEW_TASK, then FLAG_GRANT_READ_URI_PERMISSION, so the receiving
                // app can read the content URI.
                intent.setFlags(268435456);
                intent.addFlags(1);
                // The wildcard type lets every app that accepts a send appear in the chooser.
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.TEXT", name);
                baseActivity.startActivity(Intent.createChooser(intent, AppInfo.getAppLabel()));
                // The file is only marked for removal at VM shutdown, not deleted now, so the
                // receiver can still read it after the chooser opens.
                file.deleteOnExit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
