package app.main;

import cn.garlavik.aq.AhQGoApplication;

import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.ads.qb;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import app.base.BaseActivity;
import go.engine.OpeningBookLoader;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OpeningBook {
    public static final File filesDir;
    public static final Lazy zipUrl;
    public static final Lazy zipFile;
    public static final Lazy bookDirName;
    public static final Lazy bookDir;

    static {
        AhQGoApplication application = AhQGoApplication.INSTANCE;
        File fileFilesDir = AhQGoApplication.ContextHolder.getContext().getFilesDir();
        filesDir = fileFilesDir;
        zipUrl = pb.i(BookUrlProvider.INSTANCE);
        zipFile = pb.i(BookZipFileProvider.INSTANCE);
        bookDirName = pb.i(BookDirNameProvider.INSTANCE);
        bookDir = pb.i(BookDirProvider.INSTANCE);
    }

    public static final Object ensureBookDownloaded(BaseActivity baseActivity, D6.c_2 continuation) {
        ArrayList list = new ArrayList<>();
        if (!((File) bookDir.getValue()).exists()) {
            list.add(qb.c(baseActivity, null, new OpeningBookPreloadCoroutine(2, null), 3));
        }
        if (!list.isEmpty()) {
            Object objAwait = y6.r_2.a;
            if (!list.isEmpty()) {
                objAwait = new T6.c_2<>((T6.F_2[]) list.toArray(new T6.F_2[0])).a(continuation);
            }
            if (objAwait == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objAwait;
            }
        }
        return Unit.INSTANCE;
    }

    public static final go.engine.OpeningBook loadBook() {
        go.engine.OpeningBook ob;
        File file = new File((File) bookDir.getValue(), "opening_book.ob");
        if (!file.exists() || !file.isFile() || !file.canRead()) {
            return null;
        }
        try {
            ob = OpeningBookLoader.load(new BufferedInputStream(new FileInputStream(file)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ob = null;
        }
        return ob;
    }
}
