/*
 * Resolves OpeningBook.bookDir as bookDirName under OpeningBook.filesDir, computing the name on
 * first use.
 */
package app.main;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookDirProvider extends Lambda implements Function0 {
    public static final BookDirProvider INSTANCE = new BookDirProvider(0);

    public BookDirProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new File(OpeningBook.filesDir, (String) OpeningBook.bookDirName.getValue());
    }
}
