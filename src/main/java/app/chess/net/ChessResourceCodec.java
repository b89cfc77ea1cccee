/*
 * Serves two roles that share no state. As a reply handler, parse pulls the game record text from
 * a JSON reply's chess field or from a container div in an HTML page. As a Glide resource encoder,
 * it writes a GIF drawable's source bytes to a cache file.
 */
package app.chess.net;

import android.util.Log;


import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import network.Callback2;

public final class ChessResourceCodec implements Callback2, ResourceEncoder {
    @Override
    public String getCharset() {
        return "UTF-8";
    }

    @Override
    public boolean encode(Object resource, File file, Options options) {
        // Both casts assume the resource wraps a GifDrawable; anything else throws
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ((Resource) resource).get();
        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE tells Glide to cache the original data instead of a transformed result.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public String parse(String html) {
        String content = html;
        // A missing chess field gives an empty string; malformed JSON is rethrown as
        // IllegalStateException.
        if (html.startsWith("{")) {
            try {
                content = new JSONObject(html).optString("chess");
            } catch (JSONException e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        } else {
            // 79 is the length of the opening container tag
            int start = html.indexOf("<div class=\"panel-body eidogo-player-auto modal-content\" id=\"player-container\">");
            if (start < 0) {
                throw new IllegalStateException("no game record in page");
            }
            html = html.substring(start + 79);
            // The record runs up to the first closing div after the opening tag.
            int end = html.indexOf("</div>");
            if (end < 0) {
                throw new IllegalStateException("no game record in page");
            }
            content = html.substring(0, end);
        }
        return content;
    }
}
