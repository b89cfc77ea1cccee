/*
 * Predicate in the unzip pipeline that keeps an (entry, target file) pair only when its zip entry
 * is not a directory, so only file entries reach the copy step.
 */
package app.io;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.zip.ZipEntry;

public final class FileEntryFilter extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every call; the 1 given to the superclass is the
     * lambda's arity.
     */
    public static final FileEntryFilter INSTANCE = new FileEntryFilter(1);

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        return !((ZipEntry) pair.getFirst()).isDirectory();
    }

    public FileEntryFilter(int i) {
        super(i);
    }
}
