/*
 * Middle step of the unzip pipeline: it creates the missing parent folders of a pair's target file
 * and passes the pair on unchanged, so the later copy can open the file. It runs before the
 * directory filter, so directory entries also get their parents created.
 */
package app.io;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class ParentDirCreator extends Lambda implements Function1 {
    public static final ParentDirCreator INSTANCE = new ParentDirCreator(1);

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        File file = (File) pair.getSecond();
        File parent = file.getParentFile();
        // The result of mkdirs is ignored; if it fails, opening the file in the copy step throws
        // and unzipTo returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return pair;
    }

    public ParentDirCreator(int i) {
        super(i);
    }
}
