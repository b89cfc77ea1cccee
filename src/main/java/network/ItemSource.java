/*
 * Describes one searchable listing: the URL for a page and keyword, how to parse the response body
 * into SgfGame items, and the charset for decoding it.
 */
package network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import sgf.SgfGame;

public interface ItemSource {

    @NonNull String getPageUrl(int page, @NonNull String keyword);

    @NonNull ArrayList<SgfGame> parseItems(int page, @NonNull String keyword, @NonNull String source);

    @Nullable Callback2 createCallback();

    @NonNull String getCharset();
}
