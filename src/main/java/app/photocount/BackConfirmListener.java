/*
 * Writes the prepared game record to a new .sgf file under sgfDir and opens it in GameActivity
 * with KEY_IS_SEEK_LAST set to true. Unlike BackCancelListener, which only finishes, it saves
 * first.
 */
package app.photocount;

import android.content.Intent;
import android.net.Uri;

import app.game.StoragePaths;
import cn.garlavik.aq.module.game.GameActivity;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sgf.SgfFiles;

import java.io.File;

/**
 * 把当前棋谱写成 sgfDir 下以时间戳命名的 .sgf 文件，并带 KEY_IS_SEEK_LAST 用 GameActivity 打开
 */
public final class BackConfirmListener extends Lambda implements Function0 {

    public final PhotoCountActivity activity;

    public BackConfirmListener(PhotoCountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The clock value is appended directly to the sgfDir string with no separator. For 12345
        // ms the file is that string plus 12345.sgf, so sgfDir needs a trailing separator to hold
        // it.
        File sgfFile = new File((String) StoragePaths.sgfDir.getValue() + System.currentTimeMillis() + ".sgf");
        SgfFiles.writeToFile(PhotoCountActivity.prepareSgfGame(this.activity), sgfFile);
        PhotoCountActivity photoCountActivity = this.activity;
        Intent intent = new Intent(photoCountActivity, GameActivity.class);
        intent.setData(Uri.fromFile(sgfFile));
        intent.putExtra("KEY_IS_SEEK_LAST", true);
        photoCountActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
