/*
 * Recognises two site URL patterns that carry a pid parameter, maps both to the same JSON
 * endpoint, and assigns each pattern its own site name. fetchGame requests that endpoint through
 * this class's own client and decodes the JSON into XinBoSGFResponse. It parses the pu field as
 * SGF and then sets player names and board size from the JSON before adding URL, flag and source.
 * An unsuccessful status or unreadable JSON gives null.
 */
package app.sgf.source;

import cn.garlavik.aq.module.common.webkifu.impl.loader.XinBoSGFResponse;

import kotlin.collections.CollectionsKt;
import app.json.JsonHelper;
import sgf.SgfFiles;
import sgf.SgfGame;
import site.GameInfo;
import site.SiteParser;
import app.io.ChineseNumerals;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 新博少儿围棋对弈解析
 */
public final class XinboSource implements SiteParser {

    public static final XinboSource INSTANCE = new XinboSource();

    // Direct connection only, no redirects.
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .callTimeout(15000, TimeUnit.MILLISECONDS)
            .followRedirects(false)
            .proxy(Proxy.NO_PROXY)
            .proxySelector(new ProxySelector() {
                // The selector always answers with only NO_PROXY, so no proxy is used for any URI.
                @Override
                public List<Proxy> select(URI uri) {
                    return CollectionsKt.toList(Collections.singletonList(Proxy.NO_PROXY));
                }

                // Connection failures reported to the selector are ignored.
                @Override
                public void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
                }
            })
            .build();

    @Override
    public GameInfo parseUrl(String url) {
        // The pid value must be followed by '&'. For example, "...pid=42&x=1" captures "42", while
        // a URL ending in "pid=42" does not match.
        Matcher matcher = Pattern.compile("https?://.*?\\.xbkids\\.cn/wx/pu/.*?pid=(.*?)&").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            GameInfo info = new GameInfo();
            long pid = ChineseNumerals.parseLong(matcher.group(1));
            // For example, pid 42 produces "...pinglunid=42&pid=42", using the same number twice.
            info.setDataUrl("http://duiyi.xbkids.cn/wx/pu/getpudata.php?type=0&pinglunid=" + pid + "&pid=" + pid);
            info.url = url;
            info.siteName = "新博少儿围棋";
            return info;
        }
        // The second domain is checked only when the first pattern fails, and both patterns lead
        // to the same endpoint.
        Matcher matcher1 = Pattern.compile("https?://.*?\\.xinboduiyi\\.com/.*?pid=(.*?)&").matcher(url);
        if (matcher1.find() && matcher1.groupCount() >= 1) {
            GameInfo info = new GameInfo();
            long pid = ChineseNumerals.parseLong(matcher1.group(1));
            info.setDataUrl("http://duiyi.xbkids.cn/wx/pu/getpudata.php?type=0&pinglunid=" + pid + "&pid=" + pid);
            info.url = url;
            info.siteName = "新博围棋";
            return info;
        }
        return null;
    }

    @Override
    public String fetchGame(GameInfo info) {
        try {
            // siteName was set in parseUrl, so fetchGame relies on a GameInfo produced there.
            Request request = new Request.Builder().url(info.dataUrl).get().addHeader("Host",
                    "duiyi.xbkids.cn").build();
            // Redirects are not followed, so a 3xx reply counts as unsuccessful and returns null;
            // the whole call is limited to 15 seconds.
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            ResponseBody body = response.body();
            String str = body != null ? body.string() : null;
            if (str == null) {
                str = "";
            }
            XinBoSGFResponse sgfResponse = null;
            // Any JSON decoding exception is swallowed, which leaves sgfResponse null and makes
            // the method return null.
            try {
                sgfResponse = (XinBoSGFResponse) JsonHelper.INSTANCE.fromJson(XinBoSGFResponse.class, str);
            } catch (Exception unused) {
            }
            if (sgfResponse != null) {
                SgfGame sgfGame = SgfFiles.parse(sgfResponse.getPu());
                // Player names and board size are set from the JSON fields after the SGF text is
                // parsed.
                sgfGame.setBlackPlayer(sgfResponse.getBlackname());
                sgfGame.setWhitePlayer(sgfResponse.getWhitename());
                sgfGame.setBoardSize(sgfResponse.getBoardSize());
                sgfGame.setUrl(info.url);
                sgfGame.setLevelFlag(info.live);
                sgfGame.setSource(info.siteName);
                return sgfGame.toSgf();
            }
            return null;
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
