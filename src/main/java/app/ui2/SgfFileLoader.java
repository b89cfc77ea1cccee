/*
 * Loads SGF games and offers clipboard content for this game screen. loadSgfAsync fills Kotlin
 * default arguments from a bitmask and launches ResetGameCoroutine in the activity scope.
 * parseSgfFile reads a file path into an SgfGame, or returns null and posts an error runnable to
 * the UI thread. The image and view fields are plain references that other code assigns and reads.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.io.FileUtils;
import sgf.SgfFiles;
import sgf.SgfGame;
import cn.garlavik.aq.core.GameController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import runnables.MultiRunnable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

public final class SgfFileLoader extends ActivityModule<GameController> {

    /**
     * i is the default-argument mask. Bit 2 replaces the title with null, and bit 4 replaces
     * isSubTree with false. For example, i = 6 ignores both passed values, and i = 0 keeps them.
     * str is always used.
     */
    public static void loadSgfAsync(SgfFileLoader t, String str, String sgfTitle, boolean isSubTree, int i) {
        String title = (i & 2) != 0 ? null : sgfTitle;
        boolean subTree = (i & 4) != 0 ? false : isSubTree;
        BaseActivity activity = t.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
        // The last three arguments are fixed as false, -1 and null for every call made here.
        ResetGameCoroutine resetCoroutine = new ResetGameCoroutine(t, str, title, subTree, false, -1, null);
        BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, resetCoroutine);
    }

    @Override
    public void onResumeModule() {
        // a link or SGF text on the clipboard is offered once the screen is back in front
        activity.getWindow().getDecorView().post(() -> ParseClipboardDialogKt.showParseClipboardDialog(this));
    }


    public ImageView blackImage;
    public ImageView whiteImage;
    public ImageView statusImage;
    public View loadingView;
    public ImageView errorImage;
    public View emptyView;
    /** The menu bar's buttons and spacers GameActivity binds (flash analysis, hawk-eye, board photo, no-ad). */
    public ImageView flashBtn;
    public ImageView hawkBtn;
    public ImageView cameraBtn;
    public View cameraSpace;
    public ImageView noAdBtn;
    public View noAdSpace;

    public SgfFileLoader(BaseActivity activity, FragmentArgs base) {
        super(activity, base);
    }

    /**
     * Returns null for a null or empty path without any error UI. For a path that fails to read or
     * parse, it also returns null, but first shows an error runnable on the UI thread.
     */
    public final SgfGame parseSgfFile(String path) {
        SgfGame sgfFile = null;
        if (!(path == null || path.length() == 0)) {
            try {
                // The encoding is detected from the file first, then the parser reads a new
                // buffered stream with that encoding.
                String encoding = FileUtils.detectEncoding(new File(path));
                SgfGame game = SgfFiles.parseStream(
                        new BufferedInputStream(new FileInputStream(path)),
                        encoding);
                // a file with no SGF node in it holds no game: it takes the failure path below
                if (game.rootNode == null) throw new IllegalArgumentException(path);
                sgfFile = game;
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new MultiRunnable(this, 4, path));
            }
        }
        return sgfFile;
    }
}
