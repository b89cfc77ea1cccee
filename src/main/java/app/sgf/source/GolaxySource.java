/*
 * Turns links on the 19x19.com site into API addresses and fetches the game SGF through the shared
 * OkHttp client. parseUrl reads a path segment and a numeric id: a segment starting with "live"
 * selects the live endpoint and sets the live flag, while any other segment selects the games
 * endpoint. fetchGame sends a GET with browser-like headers and maps the JSON reply to a detail
 * object. It returns the re-serialized SGF from that object's data, or null when the request is
 * unsuccessful or the reply yields no data.
 */
package app.sgf.source;

import site.GameInfo;
import site.SiteParser;

import sgf.SgfFiles;
import sgf.SgfGame;

import kotlin.text.StringsKt;

import cn.garlavik.aq.crawler.golaxy.GolaxyDetailResponse;
import cn.garlavik.aq.crawler.golaxy.GolaxyLiveSGF;
import app.json.JsonHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import network.NetworkClients;

import app.io.ChineseNumerals;

public final class GolaxySource implements SiteParser {
    public final static GolaxySource instance = new GolaxySource();

    @Override
    public GameInfo parseUrl(String url) {
        GameInfo gameInfo = null;
        // Group 1 is lazy but must be followed by "/digits", so for .../live/123 it is "live" and
        // group 2 is "123"; with deeper paths such as /a/b/123, group 1 grows to "a/b".
        Matcher matcher = Pattern.compile("https?://.*?\\.19x19\\.com/(.*?)/(\\d+)").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 2) {
            gameInfo = new GameInfo();
            String type = matcher.group(1);
            // With ignoreCase false the prefix test is case-sensitive, so "Live" does not select
            // the live endpoint.
            if (type != null && StringsKt.startsWith(type, "live", false)) {
                gameInfo.setDataUrl("https://m.19x19.com/api/engine/golives/" + ChineseNumerals.parseLong(matcher.group(2)));
                gameInfo.live = true;
            } else {
                gameInfo.setDataUrl("https://m.19x19.com/api/engine/games/null/" + ChineseNumerals.parseLong(matcher.group(2)));
            }
            gameInfo.url = url;
        }
        // Stays null when the pattern does not match.
        return gameInfo;
    }

    @Override
    public String fetchGame(GameInfo gameInfo) throws Exception {
        gameInfo.siteName = "星阵围棋";
        // The same fixed User-Agent, Accept and referer headers go with every request to the API.
        Request request = new Request.Builder().url(gameInfo.dataUrl).get()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36")
                .addHeader("Accept", "application/json, text/plain, */*")
                .addHeader("referer", "https://www.19x19.com/engine/report/2")
                .build();
        OkHttpClient okHttpClient = NetworkClients.client;
        Call call = okHttpClient.newCall(request);
        // execute blocks until the reply arrives, and an I/O failure propagates out of this method
        // as declared.
        Response response = call.execute();
        if (response.isSuccessful()) {
            String body = "";
            ResponseBody responseBody = response.body();
            // A reply with no body leaves an empty string to be mapped.
            if (responseBody != null) {
                body = responseBody.string();
            }
            // Mapping and SGF errors are swallowed, so they also fall through to the null return.
            try {
                GolaxyDetailResponse adapter = (GolaxyDetailResponse) JsonHelper.INSTANCE.fromJson(GolaxyDetailResponse.class, body);
                if (adapter != null) {
                    GolaxyLiveSGF data = adapter.getData();
                    if (data != null) {
                        SgfGame sgfGame = SgfFiles.parse(data.getSgf());
                        sgfGame.setUrl(gameInfo.url);
                        sgfGame.setLevelFlag(gameInfo.live);
                        sgfGame.setSource(gameInfo.siteName);
                        return sgfGame.toSgf();
                    }
                }
            } catch (Exception e) {
            }
        }
        // Reached when the status is unsuccessful, mapping failed, or the reply had no data.
        response.close();
        return null;
    }
}
