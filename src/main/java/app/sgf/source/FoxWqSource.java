/*
 * Recognises game links of one site family, turns them into a download address, and then fetches
 * the game and converts it to SGF. parseUrl tries its patterns in a fixed order. Two share-link
 * forms map a chessid to one fetch endpoint. An edushare form maps to a JSONP endpoint and presets
 * a site name. Two room-link forms mark the game live and keep the link itself as the data
 * address. Any other link gives null. fetchGame builds a live game locally without a request;
 * other games are downloaded, and their SGF is pulled from JSON or HTML.
 */
package app.sgf.source;

import site.GameInfo;
import site.SiteParser;

import com.github.kittinunf.fuel.core.FuelManager;

import com.github.kittinunf.fuel.core.Response;

import kotlin.jvm.internal.Intrinsics;

import sgf.SgfFiles;
import sgf.SgfGame;
import sgf.SgfNode2;

import kotlin.text.Charsets;

import app.io.ChineseNumerals;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Triple;

public final class FoxWqSource implements SiteParser {
    public final static FoxWqSource instance = new FoxWqSource();

    @Override
    public GameInfo parseUrl(String url) {
        GameInfo gameInfo;
        Matcher matcher = Pattern.compile("https?://.*?\\.foxwq\\.com/yehunewshare/\\?chessid=(\\d+).*?").matcher(url);
        // groupCount depends only on the pattern, so whether this form matched is decided by find
        // alone.
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setDataUrl("http://h5.foxwq.com/yehuDiamond/chessbook_local/YHWQFetchChess?chessid=" + ChineseNumerals.parseLong(matcher.group(1)));
            gameInfo.url = url;
            return gameInfo;
        }
        matcher = Pattern.compile("https?://.*?\\.foxwq\\.com/txwqshare/index\\.html\\?chessid=(\\d+).*?").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setDataUrl("http://h5.foxwq.com/yehuDiamond/chessbook_local/YHWQFetchChess?chessid=" + ChineseNumerals.parseLong(matcher.group(1)));
            gameInfo.url = url;
            return gameInfo;
        }
        // This form accepts any .com host, not just the site's own domain, and takes the digits
        // after the first chessid= in the query.
        matcher = Pattern.compile("https?://.*?\\.com/edushare/index\\.html\\?.*?chessid=(\\d+).*?").matcher(url);
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setDataUrl("https://share.foxwq.com/static/php/jsonp.php?command=1&url=http%3A%2F%2F134.175.232.138%3A33631%2Fchessbook%2FFetchChessBookByID%3Fid%3D" + ChineseNumerals.parseLong(matcher.group(1)));
            gameInfo.url = url;
            // This preset name survives fetchGame, which fills in the default only when siteName
            // is still null.
            gameInfo.siteName = "野狐少儿围棋";
            return gameInfo;
        }
        // Room links carry no game id; when either room pattern matches, the game is flagged live
        // and the original link is kept as the data address.
        boolean isLive = false;
        if (!isLive) {
            matcher = Pattern.compile("https?://.*?\\.foxwq\\.com/yehunewshare/\\?.*?roomid=(\\d+).*?").matcher(url);
            if (matcher.find() && matcher.groupCount() >= 1) {
                isLive = true;
            }
        }
        if (!isLive) {
            // Allows an optional path segment before index.html; the room id lands in group 2, but
            // only the success of find matters here.
            matcher = Pattern.compile("https?://.*?\\.foxwq\\.com/(.*?/)?index\\.html\\?.*?roomid=(\\d+).*?").matcher(url);
            if (matcher.find() && matcher.groupCount() >= 1) {
                isLive = true;
            }
        }
        if (isLive) {
            gameInfo = new GameInfo();
            gameInfo.setDataUrl(url);
            gameInfo.live = true;
            gameInfo.url = url;
            return gameInfo;
        }
        return null;
    }

    @Override
    public String fetchGame(GameInfo gameInfo) {
        // The default name applies only when parseUrl did not set one, as happens for edushare
        // links.
        if (gameInfo.siteName == null) {
            gameInfo.siteName = "野狐围棋";
        }
        // Live games are not downloaded: the result is the SGF of a new root node carrying only
        // the url, the live flag and the source.
        if (gameInfo.live) {
            SgfGame sgfGame = new SgfGame();
            sgfGame.root = new SgfNode2();
            sgfGame.setUrl(gameInfo.url);
            sgfGame.setLevelFlag(gameInfo.live);
            sgfGame.setSource(gameInfo.siteName);
            return sgfGame.toSgf();
        }
        FuelManager httpClientHolder = FuelManager.Companion.getInstance();
        Triple httpResult = httpClientHolder.get(gameInfo.dataUrl, null).response();
        String response = new String(((Response) httpResult.getSecond()).getData(), Charsets.UTF_8);
        String bsgf = response;
        // A reply starting with "{" is read as JSON with the SGF under "chess", and a missing key
        // gives an empty string; if the JSON fails to parse, the whole reply is parsed as SGF
        // instead.
        if (response.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(response);
                bsgf = json.optString("chess");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Otherwise the reply is treated as HTML, and the SGF is the text inside the player
            // container div; without that div the method returns null.
            int start = response.indexOf("<div class=\"panel-body eidogo-player-auto modal-content\" id=\"player-container\">");
            if (start < 0) {
                return null;
            }
            // 79 is the length of the opening tag searched for above, so the cut starts right
            // after the tag.
            response = response.substring(start + 79);
            // The first "</div>" after the tag marks the end of the extracted text.
            int end = response.indexOf("</div>");
            if (end < 0) {
                return null;
            }
            bsgf = response.substring(0, end);
        }
        SgfGame sgfGame = SgfFiles.parse(bsgf);
        sgfGame.setUrl(gameInfo.url);
        sgfGame.setLevelFlag(gameInfo.live);
        sgfGame.setSource(gameInfo.siteName);
        // Only even games get their komi reset: 6.5 when the normalized rules equal "japanese",
        // and 7.5 for any other rules, overriding the komi from the SGF.
        if (sgfGame.getHandicap() == 0) {
            sgfGame.setKomi(Intrinsics.areEqual(sgfGame.getNormalizedRules(), "japanese") ? 6.5f : 7.5f);
        }
        return sgfGame.toSgf();
    }
}
