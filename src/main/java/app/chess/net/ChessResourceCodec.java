package app.chess.net;

import android.util.Log;

import com.google.android.gms.internal.ads.GQ;
import com.google.android.gms.internal.ads.V_2;
import com.google.android.gms.internal.ads.Y2_2;
import com.google.android.gms.internal.ads.mW;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.yq;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import org.json.JSONException;
import org.json.JSONObject;

import network.Callback2;

public final class ChessResourceCodec implements Callback2, ResourceEncoder, Y2_2, GQ, mW {
    @Override
    public void r(Throwable t) {
    }

    @Override
    public void j(long value) {
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }

    @Override
    public void c(Object object) {
        ((yq) object).u();
    }

    @Override
    public long d(V_2 input) {
        return -1;
    }

    @Override
    public u0_2 e() {
        return new t0_2(-9223372036854775807L, 0L);
    }

    @Override
    public boolean encode(Object resource, File file, Options options) {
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
    public Object g(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null
                ? Signature.getInstance(algorithm)
                : Signature.getInstance(algorithm, provider);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public String parse(String html) {
        String content = html;
        if (html.startsWith("{")) {
            try {
                content = new JSONObject(html).optString("chess");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // 79 is the length of the opening container tag
            html = html.substring(
                    html.indexOf("<div class=\"panel-body eidogo-player-auto modal-content\" id=\"player-container\">")
                            + 79);
            content = html.substring(0, html.indexOf("</div>"));
        }
        return content;
    }
}
