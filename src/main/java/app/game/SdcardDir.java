/*
 * Builds the "/AQ/" path on the root of external storage, creates it with mkdirs, whose result is
 * unchecked, and returns the path; unlike the other suppliers it deletes nothing.
 */
package app.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import android.os.Environment;

import java.io.File;

public final class SdcardDir
        extends Lambda
        implements Function0 {

    public static final SdcardDir INSTANCE = new SdcardDir(0);

    public SdcardDir(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        String string = Environment.getExternalStorageDirectory().toString() + "/AQ/";
        File file = new File(string);
        file.mkdirs();
        return ((Object) string);
    }

}
