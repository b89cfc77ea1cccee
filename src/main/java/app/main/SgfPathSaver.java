/*
 * Stores the parent directory of a chosen file under KEY_LAST_LOAD_SGF_PATH in Prefs, then
 * forwards the file to onFileChosen; the first argument is ignored.
 */
package app.main;

import java.io.File;

import app.util3.Prefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SgfPathSaver extends Lambda implements Function2 {
    public final Function1<File, Unit> onFileChosen;

    public SgfPathSaver(Function1<? super File, Unit> onFileChosen) {
        super(2);
        this.onFileChosen = (Function1<File, Unit>) onFileChosen;
    }

    @Override
    public final Object invoke(Object contextHolder, Object file) {
        File file2 = (File) file;
        String parent = file2.getParent();
        // getParent is null for a bare name with no directory part, such as new File("game.sgf");
        // the directory returned by StorageDirs.directoryFor(3) is stored instead.
        if (parent == null) {
            parent = StorageDirs.directoryFor(3);
        }
        Prefs.putString("KEY_LAST_LOAD_SGF_PATH", parent);
        this.onFileChosen.invoke(file2);
        return Unit.INSTANCE;
    }
}
