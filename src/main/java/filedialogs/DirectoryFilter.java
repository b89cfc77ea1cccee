/*
 * Kotlin function object over File that answers true only when the file is a directory; INSTANCE
 * is the one shared copy.
 */
package filedialogs;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Lets only folders through, for the folder chooser. */
public final class DirectoryFilter extends Lambda<Boolean> implements Function1<File, Boolean> {
    public static final DirectoryFilter INSTANCE = new DirectoryFilter(1);

    public DirectoryFilter(int arity) {
        super(arity);
    }

    @Override
    public final Boolean invoke(File file) {
        return file.isDirectory();
    }
}
