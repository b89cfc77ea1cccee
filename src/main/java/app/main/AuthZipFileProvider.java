/*
 * Names the local auth zip file by hashing the resolved zipUrl with UrlHashes and appending
 * ".zip", inside AuthAssets.filesDir.
 */
package app.main;

import java.io.File;

import app.hash.UrlHashes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthZipFileProvider extends Lambda implements Function0 {
    public static final AuthZipFileProvider INSTANCE = new AuthZipFileProvider(0);

    public AuthZipFileProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new File(AuthAssets.filesDir, UrlHashes.hash((String) AuthAssets.zipUrl.getValue()).concat(".zip"));
    }
}
