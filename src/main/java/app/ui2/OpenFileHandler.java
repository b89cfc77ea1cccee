/*
 * File-picker callback. It passes the chosen file's absolute path to SgfFileLoader.loadSgfAsync
 * for the owner, with null, false and 30 as the other arguments.
 */
package app.ui2;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenFileHandler extends Lambda<Unit> implements Function1<File, Unit> {
    public final SgfFileLoader owner;

    public OpenFileHandler(SgfFileLoader owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(File file) {
        Intrinsics.checkNotNullParameter(file, "it");
        SgfFileLoader.loadSgfAsync(owner, file.getAbsolutePath(), null, false, 30);
        return Unit.INSTANCE;
    }
}
