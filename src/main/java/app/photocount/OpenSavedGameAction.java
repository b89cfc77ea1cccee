/*
 * Saves the prepared game record as a new .sgf file and opens it in GameActivity with
 * KEY_IS_SEEK_LAST set to true. UndoClickListener passes it to a dialog.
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
public final class OpenSavedGameAction extends Lambda implements Function0 {

    public final PhotoCountActivity activity;

    public OpenSavedGameAction(PhotoCountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The millisecond clock is appended straight after the sgfDir string, with no separator
        // added. For 12345 ms the path is that string followed by 12345.sgf, so sgfDir must
        // already end in a separator for the file to land inside it.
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
