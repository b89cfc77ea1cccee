/*
 * Builds OpeningBook.zipFile as the UrlHashes hash of the book URL plus ".zip" inside
 * OpeningBook.filesDir.
 */
package app.main;

import java.io.File;

import app.hash.UrlHashes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookZipFileProvider extends Lambda implements Function0 {
    public static final BookZipFileProvider INSTANCE = new BookZipFileProvider(0);

    public BookZipFileProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new File(OpeningBook.filesDir, UrlHashes.hash((String) OpeningBook.zipUrl.getValue()).concat(".zip"));
    }
}
