/*
 * On an ImageView click, writes the prepared game record to a .sgf file in the cache directory and
 * offers it through a system share chooser titled with the app label. Any exception, whether from
 * writing or from starting the chooser, is caught and only printed, so the user sees nothing on
 * failure.
 */
package app.photocount;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.util3.AppInfo;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sgf.SgfFiles;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ImageView 的点击回调类：把当前棋谱写入缓存目录下的 .sgf 文件，再通过系统分享发出
 */
public final class ScoreToggleClickListener extends Lambda implements Function1 {
    public final PhotoCountActivity activity;

    @Override
    public final Object invoke(Object view) {
        File cacheFile;
        ImageView it = (ImageView) view;
        PhotoCountActivity photoCountActivity = this.activity;
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd_HHmmss", Locale.getDefault());
            // The file name is the app label, a hyphen, and the current time as two-digit year,
            // month, day, underscore, hours, minutes and seconds in the default locale. Two shares
            // within the same second reuse one name.
            cacheFile = new File(photoCountActivity.getCacheDir(), AppInfo.getAppLabel() + '-' + sdf.format(new Date()) + ".sgf");
            SgfFiles.writeToFile(PhotoCountActivity.prepareSgfGame(photoCountActivity), cacheFile);
            // From API 24 the URI comes from FileProvider.d, given the package name from
            // AppInfo.getPackageName2; older versions share the plain file URI.
            Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(photoCountActivity, AppInfo.getPackageName(), cacheFile) : Uri.fromFile(cacheFile);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(268435456);
            intent.addFlags(1);
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.SUBJECT", photoCountActivity.getString(R.string.copy_sgf));
            intent.putExtra("android.intent.extra.STREAM", uri);
            photoCountActivity.startActivity(Intent.createChooser(intent, AppInfo.getAppLabel()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public ScoreToggleClickListener(PhotoCountActivity activity) {
        super(1);
        this.activity = activity;
    }
}
