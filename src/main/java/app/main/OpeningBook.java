/*
 * Locates and loads the opening book. Lazy values chain from a remote-config URL to a hashed zip
 * file name and to a book directory named after the URL's file name, all under the app's files
 * directory. ensureBookDownloaded starts an OpeningBookPreloadCoroutine when that directory is
 * missing and waits for it. loadBook then reads opening_book.ob from the directory, yielding null
 * when it cannot.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.AwaitKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import cn.garlavik.aq.AhQGoApplication;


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
        AhQGoApplication application = AhQGoApplication.instance;
        // getContext must already return a context when this class is first loaded, because
        // getFilesDir is called immediately; the lazy values only resolve later, on getValue.
        File fileFilesDir = AhQGoApplication.ContextHolder.getContext().getFilesDir();
        filesDir = fileFilesDir;
        zipUrl = LazyKt.lazy(BookUrlProvider.INSTANCE);
        zipFile = LazyKt.lazy(BookZipFileProvider.INSTANCE);
        bookDirName = LazyKt.lazy(BookDirNameProvider.INSTANCE);
        bookDir = LazyKt.lazy(BookDirProvider.INSTANCE);
    }

    /**
     * Follows the suspend-function convention: returns COROUTINE_SUSPENDED while awaitAll is
     * waiting, otherwise Unit. At most one Deferred is created, and only when bookDir does not
     * exist, so an existing directory returns Unit at once without checking its contents.
     */
    public static final Object ensureBookDownloaded(BaseActivity baseActivity, Continuation continuation) {
        ArrayList list = new ArrayList<>();
        if (!((File) bookDir.getValue()).exists()) {
            // The activity is the coroutine scope for the async job.
            list.add(BuildersKt.async(baseActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpeningBookPreloadCoroutine(2, null)));
        }
        if (!list.isEmpty()) {
            Object objAwait = EmptyList.INSTANCE;
            if (!list.isEmpty()) {
                objAwait = AwaitKt.awaitAll((Deferred[]) list.toArray(new Deferred[0]), continuation);
            }
            // If awaitAll finishes without suspending, its result list is discarded and Unit is
            // returned.
            if (objAwait == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objAwait;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null when the file is missing, not a regular file or unreadable, or when opening it
     * throws FileNotFoundException; other exceptions from OpeningBookLoader.load reach the caller.
     * The stream goes to the loader, and this method does not close it.
     */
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
