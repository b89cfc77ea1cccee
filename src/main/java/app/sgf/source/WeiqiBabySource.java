/*
 * Loads a game either directly from a URL ending in ".sgf" or from an HTML page whose data-wgo
 * attribute holds SGF text. The direct path downloads with Fuel and rejects files whose main line
 * has no nodes. The page path uses OkHttp with a cookie taken from device config and a mobile
 * User-Agent, and then parses the attribute. Both paths set URL, flag and source before
 * serializing.
 */
package app.sgf.source;

import app.main.ApiCloudKt;
import app.main.DeviceConfigHelper;
import com.github.kittinunf.fuel.core.FuelManager;
import kotlin.Triple;
import sgf.SgfFiles;
import sgf.SgfGame;
import site.GameInfo;
import site.SiteParser;
import kotlin.text.StringsKt;
import network.NetworkClients;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 围棋宝贝解析
 */
public final class WeiqiBabySource implements SiteParser {

    public static final WeiqiBabySource INSTANCE = new WeiqiBabySource();

    @Override
    public GameInfo parseUrl(String url) {
        GameInfo info = new GameInfo();
        info.dataUrl = url;
        info.url = url;
        return info;
    }

    @Override
    public String fetchGame(GameInfo info) {
        try {
            info.siteName = "围棋宝贝";
            // The suffix check is case-sensitive, so "game.SGF" goes to the HTML path instead.
            if (StringsKt.endsWith(info.dataUrl, ".sgf", false)) {
                Triple result = FuelManager.Companion.getInstance().get(info.dataUrl, null).response();
                SgfGame parse = SgfFiles.parse(
                        new String(((com.github.kittinunf.fuel.core.Response) result.getSecond()).getData(), StandardCharsets.UTF_8));
                // A parsed file with zero main-line nodes is not treated as a game.
                if (parse.mainlineNodes <= 0) {
                    return null;
                }
                parse.setUrl(info.url);
                parse.setLevelFlag(info.live);
                parse.setSource(info.siteName);
                return parse.toSgf();
            }
            Request.Builder builder = new Request.Builder().url(info.dataUrl).get();
            // A configured WQ_BABY_COOKIE value wins, and the fixed cookie below is used only when
            // the config lookup returns null.
            String cookie = DeviceConfigHelper.getConfigValue2("WQ_BABY_COOKIE");
            if (cookie == null) {
                cookie = "bizsession_17=YOUR_SESSION_ID";
            }
            Request request = builder.addHeader(
                    "Cookie", cookie)
                    .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 5.0; SM-N9100 Build/LRX21V) > AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 > Chrome/37.0.0.0 Mobile Safari/537.36 > MicroMessenger/6.0.2.56_r958800.520 NetType/WIFI")
                    .build();
            Response response = NetworkClients.client.newCall(request).execute();
            ResponseBody body = response.body();
            String str3;
            // The finally block closes the body on both the unsuccessful-status return and the
            // normal read.
            try {
                if (!response.isSuccessful()) {
                    return null;
                }
                str3 = body != null ? body.string() : null;
            } finally {
                if (body != null) {
                    body.close();
                }
            }
            if (str3 == null) {
                str3 = "";
            }
            // The lazy group ends at the first double quote, and no entity decoding is done before
            // parsing.
            Matcher matcher = Pattern.compile("data-wgo=\"(.*?)\"").matcher(str3);
            if (!matcher.find() || matcher.groupCount() < 1) {
                return null;
            }
            SgfGame parse2 = SgfFiles.parse(matcher.group(1));
            parse2.setUrl(info.url);
            parse2.setLevelFlag(info.live);
            parse2.setSource(info.siteName);
            return parse2.toSgf();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
