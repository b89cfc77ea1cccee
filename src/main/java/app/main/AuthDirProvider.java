/*
 * Resolves the auth directory as zipDirName under AuthAssets.filesDir, so the first call here also
 * triggers the remote config read.
 */
package app.main;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthDirProvider extends Lambda implements Function0 {
    public static final AuthDirProvider INSTANCE = new AuthDirProvider(0);

    public AuthDirProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new File(AuthAssets.filesDir, (String) AuthAssets.zipDirName.getValue());
    }
}
