/*
 * Turns a decoded response body into a result string, and names the charset used to decode the
 * body's bytes before that.
 */
package network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Callback2 {

    @Nullable String parse(@NonNull String source);

    @NonNull String getCharset();
}
